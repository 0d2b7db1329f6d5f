/* Stand-in for the Facebook SDK's authentication token (a sign-in service that can't be had here): only what the project's LoginResult copy holds. */
package com.facebook

class AuthenticationToken(val token: String)
