/*
 * Declares the Room database over four entity tables and exposes a DAO for each data area, with
 * enum converters registered so enum columns are stored as their constant names. Callers get one
 * shared instance through getDatabase, which builds it on first use and reuses it afterwards. When
 * the schema version changes and no migration is supplied, Room drops and recreates the tables, so
 * stored rows are lost.
 */
package com.caltario.ocaso.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.caltario.ocaso.database.converter.CountTypeConverter
import com.caltario.ocaso.database.converter.LayoutTypeConverter
import com.caltario.ocaso.database.converter.ProductTypeConverter
import com.caltario.ocaso.database.dao.ComicBookDao
import com.caltario.ocaso.database.dao.ComicBookPageDao
import com.caltario.ocaso.database.dao.PagePanelDao
import com.caltario.ocaso.database.dao.PanelDao
import com.caltario.ocaso.database.dao.PostDao
import com.caltario.ocaso.database.dao.StoryDao
import com.caltario.ocaso.database.entity.ComicBook
import com.caltario.ocaso.database.entity.ComicBookPage
import com.caltario.ocaso.database.entity.PagePanel
import com.caltario.ocaso.database.entity.Panel

@Database(
    entities = [
        ComicBook::class,
        ComicBookPage::class,
        Panel::class,
        PagePanel::class,
    ],
    version = 1,
    exportSchema = false
)
/**
 * Columns of these enum types are written as text by the listed converter classes.
 */
@TypeConverters(
    ProductTypeConverter::class,
    LayoutTypeConverter::class,
    CountTypeConverter::class

)
abstract class AppDatabase : RoomDatabase() {

    abstract fun postDao(): PostDao
    abstract fun comicBookDao(): ComicBookDao
    abstract fun comicBookPageDao(): ComicBookPageDao
    abstract fun panelDao(): PanelDao


    abstract fun pagePanelDao(): PagePanelDao
    abstract fun storyDao(): StoryDao

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // A second check inside the lock covers a thread that waited while another built
                // the database, so only one instance is created.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
