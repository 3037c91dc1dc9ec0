package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/**
 * Deferred call that resets one stream on a connection with the given error code.
 */
public final class Http2ResetTask implements Factory0 {
    public final Http2Connection connection;
    public final ErrorCode errorCode;
    public final int streamId;
    public final int type;

    public Http2ResetTask(Http2Connection connection, int i, ErrorCode errorCode, int i2) {
        this.type = i2;
        this.connection = connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        // Type 0 selects g; every other value selects c.
        switch (this.type) {
            case 0:
                Http2Connection connection = this.connection;
                return Http2Connection.g(connection, this.streamId, this.errorCode);
            default:
                Http2Connection connection2 = this.connection;
                return Http2Connection.c(connection2, this.streamId, this.errorCode);
        }
    }
}
