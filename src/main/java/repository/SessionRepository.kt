package repository

import com.caltario.ocaso.model.User
import preferences.UserPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in session: the user that the app has stored.
 */
@Singleton
class SessionRepository @Inject constructor(private val userPreferences: UserPreferences) {

    var user: User? = null
        private set

    fun refresh() {
        user = userPreferences.getUser()
    }
}
