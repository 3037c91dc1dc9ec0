/*
 * Deferred task that calls one of two static Http2Connection helpers with the stored connection,
 * stream id and error code, and returns the helper's result. The type passed at construction picks
 * the helper.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ResetTask implements Factory0 {
    public final Http2Connection connection;
    public final ErrorCode errorCode;
    public final int streamId;
    public final int type;

    public Http2ResetTask(Http2Connection connection, int streamId, ErrorCode errorCode, int type) {
        this.type = type;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        // Only type 0 picks the first helper; any other value picks the second.
        switch (this.type) {
            case 0:
                return Http2Connection.g(this.connection, this.streamId, this.errorCode);
            default:
                return Http2Connection.c(this.connection, this.streamId, this.errorCode);
        }
    }
}
