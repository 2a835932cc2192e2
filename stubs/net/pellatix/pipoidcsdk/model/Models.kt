// Stand-in result types of the PipOidc sign-in SDK (see PipOidc.kt in this folder).
package net.pellatix.pipoidcsdk.model

data class Userinfo(val sub: String, val email: String?)

sealed interface CheckSessionResult {
    object LoggedIn : CheckSessionResult
    object LoggedOut : CheckSessionResult
}

sealed interface ValidSessionResult {
    data class Success(val accessToken: String, val userinfoToken: String, val userinfo: Userinfo) : ValidSessionResult
    object NotLoggedIn : ValidSessionResult
}

sealed interface LoginResult {
    data class Success(val userinfo: Userinfo) : LoginResult
    object Cancelled : LoginResult
}
