/*
 * A Gson data holder that maps the session token and its expiry from JSON keys into nullable
 * strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TokenInfo(
    @SerializedName("session_token")
    var session_token: String?,
    @SerializedName("session_expired")
    var session_expired: String?,
)
