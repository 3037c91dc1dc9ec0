/*
 * Request callback that stores the returned user and posts a UserUpdatedEvent, but only when the
 * result is non-null and its is_vip flag is true. Other results, and any failure, change nothing;
 * a failure only checks that msg is not null.
 */
package unnamed;

import com.teltavik.eromance.ugs.utils.core.data.bean.BaseEntity;
import com.teltavik.eromance.ugs.utils.core.data.bean.PrimaryUser;
import com.teltavik.eromance.ugs.utils.core.data.user.UserPersist;

public final class PrimaryUserCallback extends UserCallbackBase {

    public PrimaryUserCallback(RequestHost view, boolean resave) {
        super(view, resave);
    }

    @Override
    public final void onSuccess(BaseEntity baseResult) {
        PrimaryUser result = (PrimaryUser) baseResult;
        if (result != null && result.is_vip) {
            UserPersist.storePrimaryUser(result);
            EventHub.getInstance().post(new UserUpdatedEvent());
        }
    }

    @Override
    public final void onFailure(int i, String msg) {
        NullChecks.checkParameterNotNull(msg, "msg");
    }
}
