package preferences

import android.content.Context
import com.caltario.ocaso.model.User
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's stored settings: the file that HomeActivity reads its language from.
 */
@Singleton
class UserPreferences @Inject constructor(@ApplicationContext context: Context) {

    private val sp = context.getSharedPreferences("OCASO_SHARED_PREF", Context.MODE_PRIVATE)

    fun getUser(): User? = sp.getString("KEY_USER", null)?.let { Gson().fromJson(it, User::class.java) }
}
