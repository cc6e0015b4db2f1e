/*
 * Hilt module that builds one app-wide Mixpanel client and one Play AppUpdateManager from the
 * application context. These are injected into constructors such as AnalyticsTracker and
 * ForceUpdateUseCase.
 */
package di

import android.content.Context
import com.caltario.ocaso.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // The token is a setting (strings.xml); the endpoints are the manifest's meta-data.
    @Provides
    @Singleton
    fun mixpanel(@ApplicationContext context: Context): MixpanelAPI =
        MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false)

    /**
     * Tests build ForceUpdateUseCase with their own managers, such as FakeAppUpdateManager,
     * instead of this one.
     */
    @Provides
    @Singleton
    fun appUpdateManager(@ApplicationContext context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)
}
