/* Stand-in for the Facebook SDK's access token (a sign-in service that can't be had here): only what the project's LoginResult copy holds. */
package com.facebook

class AccessToken(val token: String, val applicationId: String, val userId: String)
