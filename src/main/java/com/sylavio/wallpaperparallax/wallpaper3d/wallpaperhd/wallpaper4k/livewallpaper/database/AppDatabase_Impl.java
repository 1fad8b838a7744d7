/*
 * Builds the SQLite open helper for a Room database with four tables, CheckVersion, Favorite,
 * Recent and Image, and hands out its single WallpaperDao. createOpenHelper wraps a RoomOpenHelper
 * delegate. On a fresh database the delegate creates the tables, and when Room rebuilds the schema
 * destructively it drops them. After a migration it checks that each table's columns match the
 * expected layout, and on open it records the connection and starts invalidation tracking.
 * createInvalidationTracker names the same four tables so observers hear about changes, and
 * clearAllTables empties them all in one transaction before checkpointing and vacuuming. The DAO
 * is built lazily, at most once per instance.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The four table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means editing each
 * of them in step.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile is required by the unlocked first read in wallpaperDao. Without it, a thread could see a
   * partly built DAO.
   */
  private volatile WallpaperDao _wallpaperDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(14) sets the schema version; when the stored version differs, RoomOpenHelper runs
    // migrations and then validateMigration. The first of the two strings passed after the
    // delegate is the identity hash checked against room_master_table on open, and it must equal
    // the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CheckVersion is keyed by message, its only NOT NULL column; IF NOT EXISTS leaves any
        // table that already exists untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CheckVersion` (`message` TEXT NOT NULL, `title` TEXT, `version` TEXT, `isCheck` TEXT, `isShowAds` TEXT, PRIMARY KEY(`message`))");
        // Favorite, Recent and Image share the same 15 columns keyed by id; for_adult_only is the
        // only INTEGER column and, like id, is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`uploaded_at` TEXT, `tags` TEXT, `source_link` TEXT, `rating` TEXT, `min_cost_ends_at` TEXT, `license` TEXT, `id` TEXT NOT NULL, `for_adult_only` INTEGER NOT NULL, `downloads` TEXT, `description` TEXT, `cost` TEXT, `content_type` TEXT, `category_id` TEXT, `author` TEXT, `variations` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Recent` (`uploaded_at` TEXT, `tags` TEXT, `source_link` TEXT, `rating` TEXT, `min_cost_ends_at` TEXT, `license` TEXT, `id` TEXT NOT NULL, `for_adult_only` INTEGER NOT NULL, `downloads` TEXT, `description` TEXT, `cost` TEXT, `content_type` TEXT, `category_id` TEXT, `author` TEXT, `variations` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`uploaded_at` TEXT, `tags` TEXT, `source_link` TEXT, `rating` TEXT, `min_cost_ends_at` TEXT, `license` TEXT, `id` TEXT NOT NULL, `for_adult_only` INTEGER NOT NULL, `downloads` TEXT, `description` TEXT, `cost` TEXT, `content_type` TEXT, `category_id` TEXT, `author` TEXT, `variations` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds one row with id 42 carrying the identity hash; INSERT OR REPLACE
        // overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3fa88b2d144ce50be16fec6262b4ab7f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `CheckVersion`");
        _db.execSQL("DROP TABLE IF EXISTS `Favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `Recent`");
        _db.execSQL("DROP TABLE IF EXISTS `Image`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs for a newly created database after createAllTables, forwarding to each registered
        // callback in list order; a null callback list is simply skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class's mDatabase, then sets up invalidation
        // tracking on it before user callbacks run, so those callbacks already see a tracked
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table this builds the expected TableInfo and compares it with TableInfo.read
        // from the live database; the first mismatch throws IllegalStateException showing expected
        // and found, so tables after it go unchecked.
        final HashMap<String, TableInfo.Column> _columnsCheckVersion = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, type affinity, notNull and primary-key position: message is
        // notNull at position 1, the rest nullable at 0, matching the CREATE statement.
        _columnsCheckVersion.put("message", new TableInfo.Column("message", "TEXT", true, 1));
        _columnsCheckVersion.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCheckVersion.put("version", new TableInfo.Column("version", "TEXT", false, 0));
        _columnsCheckVersion.put("isCheck", new TableInfo.Column("isCheck", "TEXT", false, 0));
        _columnsCheckVersion.put("isShowAds", new TableInfo.Column("isShowAds", "TEXT", false, 0));
        // No foreign keys or indices are declared, so the expected sets are empty and the live
        // table must have none either for equals to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckVersion = new TableInfo("CheckVersion", _columnsCheckVersion, _foreignKeysCheckVersion, _indicesCheckVersion);
        final TableInfo _existingCheckVersion = TableInfo.read(_db, "CheckVersion");
        if (! _infoCheckVersion.equals(_existingCheckVersion)) {
          throw new IllegalStateException("Migration didn't properly handle CheckVersion(com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.CheckVersion).\n"
                  + " Expected:\n" + _infoCheckVersion + "\n"
                  + " Found:\n" + _existingCheckVersion);
        }
        // Mirrors the Favorite CREATE statement; map capacity 15 equals the column count, id has
        // primary-key position 1, and for_adult_only is the only non-null column outside the key.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(15);
        _columnsFavorite.put("uploaded_at", new TableInfo.Column("uploaded_at", "TEXT", false, 0));
        _columnsFavorite.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsFavorite.put("source_link", new TableInfo.Column("source_link", "TEXT", false, 0));
        _columnsFavorite.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsFavorite.put("min_cost_ends_at", new TableInfo.Column("min_cost_ends_at", "TEXT", false, 0));
        _columnsFavorite.put("license", new TableInfo.Column("license", "TEXT", false, 0));
        _columnsFavorite.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsFavorite.put("for_adult_only", new TableInfo.Column("for_adult_only", "INTEGER", true, 0));
        _columnsFavorite.put("downloads", new TableInfo.Column("downloads", "TEXT", false, 0));
        _columnsFavorite.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsFavorite.put("cost", new TableInfo.Column("cost", "TEXT", false, 0));
        _columnsFavorite.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsFavorite.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
        _columnsFavorite.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsFavorite.put("variations", new TableInfo.Column("variations", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "Favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          throw new IllegalStateException("Migration didn't properly handle Favorite(com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Recent repeats Favorite's layout, so a change to the shared columns has to be made in
        // all three tables here and in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsRecent = new HashMap<String, TableInfo.Column>(15);
        _columnsRecent.put("uploaded_at", new TableInfo.Column("uploaded_at", "TEXT", false, 0));
        _columnsRecent.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsRecent.put("source_link", new TableInfo.Column("source_link", "TEXT", false, 0));
        _columnsRecent.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsRecent.put("min_cost_ends_at", new TableInfo.Column("min_cost_ends_at", "TEXT", false, 0));
        _columnsRecent.put("license", new TableInfo.Column("license", "TEXT", false, 0));
        _columnsRecent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsRecent.put("for_adult_only", new TableInfo.Column("for_adult_only", "INTEGER", true, 0));
        _columnsRecent.put("downloads", new TableInfo.Column("downloads", "TEXT", false, 0));
        _columnsRecent.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsRecent.put("cost", new TableInfo.Column("cost", "TEXT", false, 0));
        _columnsRecent.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsRecent.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
        _columnsRecent.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsRecent.put("variations", new TableInfo.Column("variations", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecent = new TableInfo("Recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
        final TableInfo _existingRecent = TableInfo.read(_db, "Recent");
        if (! _infoRecent.equals(_existingRecent)) {
          throw new IllegalStateException("Migration didn't properly handle Recent(com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Recent).\n"
                  + " Expected:\n" + _infoRecent + "\n"
                  + " Found:\n" + _existingRecent);
        }
        // Image is checked last; its error message names a model class in a different package from
        // the other three.
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(15);
        _columnsImage.put("uploaded_at", new TableInfo.Column("uploaded_at", "TEXT", false, 0));
        _columnsImage.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsImage.put("source_link", new TableInfo.Column("source_link", "TEXT", false, 0));
        _columnsImage.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsImage.put("min_cost_ends_at", new TableInfo.Column("min_cost_ends_at", "TEXT", false, 0));
        _columnsImage.put("license", new TableInfo.Column("license", "TEXT", false, 0));
        _columnsImage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsImage.put("for_adult_only", new TableInfo.Column("for_adult_only", "INTEGER", true, 0));
        _columnsImage.put("downloads", new TableInfo.Column("downloads", "TEXT", false, 0));
        _columnsImage.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsImage.put("cost", new TableInfo.Column("cost", "TEXT", false, 0));
        _columnsImage.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsImage.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
        _columnsImage.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsImage.put("variations", new TableInfo.Column("variations", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("Image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(_db, "Image");
        if (! _infoImage.equals(_existingImage)) {
          throw new IllegalStateException("Migration didn't properly handle Image(com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
      }
    }, "3fa88b2d144ce50be16fec6262b4ab7f", "8255c4db5a1f88520016d32350566318");
    // The helper config carries the context, database name and callback, and the factory from
    // configuration creates the concrete helper from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of queries on these tables are notified after writes to them, so each name here
    // must be a real table.
    return new InvalidationTracker(this, "CheckVersion","Favorite","Recent","Image");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the database was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction: either every table is emptied or, if one fails,
      // endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CheckVersion`");
      _db.execSQL("DELETE FROM `Favorite`");
      _db.execSQL("DELETE FROM `Recent`");
      _db.execSQL("DELETE FROM `Image`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, even after a failed delete. The full WAL checkpoint writes logged
      // pages into the main file, then VACUUM shrinks it. VACUUM cannot run inside a transaction,
      // so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WallpaperDao wallpaperDao() {
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDao_Impl(this);
        }
        return _wallpaperDao;
      }
    }
  }
}
