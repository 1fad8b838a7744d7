/*
 * Stores and reads two wallpaper lists, Favorite and Recent, in a Room database, each table having
 * the same fifteen columns that mirror the model getters and setters. Writes go through insertion
 * and deletion adapters or shared DELETE statements that the constructor builds once, and each
 * write runs inside a begin, mark-successful, end transaction on the shared database. Reads run a
 * pooled RoomSQLiteQuery, look up column indexes by name, and copy each column into a new model
 * object, converting tags and variations through the two converter fields and the adult flag from
 * an integer. The list reads are deferred into RxJava Singles, while the by-id reads run at once
 * on the calling thread and return null when no row matches.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Favorite;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Recent;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.DataConverter;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.TagDataConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields are declared with raw types, so calls such as insert and handle on them would
 * otherwise raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class WallpaperDao_Impl implements WallpaperDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; the write
   * methods open their transactions on it, so all writes share its single transaction mechanism.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Favorite into the fifteen placeholders of its INSERT statement; the bind indexes must
   * follow the column order written in createQuery, not the order of fields in the model.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFavorite;

  /**
   * Same as the Favorite adapter, but writes to the Recent table; its column list and bind order
   * are identical.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecent;

  /**
   * Deletes one Favorite row; only the id is bound, so the other fields of the passed object play
   * no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavorite;

  /**
   * Deletes one Recent row, matched on id alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecent;

  /**
   * Compiled DELETE statement that clearFavorite acquires and releases on each call, so the
   * statement text is prepared once and reused rather than rebuilt per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearFavorite;

  /**
   * Shared statement that empties the Recent table, used the same acquire and release way as the
   * Favorite one.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRecent;

  /**
   * One converter instance is used both when binding tags on insert and when reading them back, so
   * the stored text is always produced and parsed by the same object.
   */
  private final TagDataConverter __tagDataConverter = new TagDataConverter();

  /**
   * Converts the variations field to and from the text stored in the variations column, on the
   * write and read paths alike.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Only builds the adapters and shared statements; no SQL runs here, so construction does not
   * touch the database until a DAO method is called.
   */
  public WallpaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts with an existing one, for example on the
        // table key, replaces it instead of failing, so saving the same wallpaper twice leaves one
        // row. Placeholder 1 is uploaded_at, 7 is id, 8 is for_adult_only and 15 is variations.
        return "INSERT OR REPLACE INTO `Favorite`(`uploaded_at`,`tags`,`source_link`,`rating`,`min_cost_ends_at`,`license`,`id`,`for_adult_only`,`downloads`,`description`,`cost`,`content_type`,`category_id`,`author`,`variations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        // Each nullable String field follows the same rule: null binds SQL NULL, any other value
        // binds as text, so a missing field is stored as NULL rather than passed to bindString.
        if (value.getUploaded_at() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUploaded_at());
        }
        final String _tmp;
        // Tags go through the tag converter and variations through the other converter. A null
        // result from either becomes a NULL column, and the read methods pass that column back
        // through the matching toTagList or toVariation method.
        _tmp = __tagDataConverter.fromTagList(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getSource_link() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource_link());
        }
        if (value.getRating() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRating());
        }
        if (value.getMin_cost_ends_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMin_cost_ends_at());
        }
        if (value.getLicense() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLicense());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        final int _tmp_1;
        // The boolean is stored as an integer, true as 1 and false as 0; the read methods turn it
        // back with a not-zero test.
        _tmp_1 = value.isFor_adult_only() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getDownloads() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownloads());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getCost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCost());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent_type());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategory_id());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuthor());
        }
        final String _tmp_2;
        _tmp_2 = __dataConverter.fromVariation(value.getVariations());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
      }
    };
    // Mirror of the Favorite insertion adapter for the Recent table; the column list and the
    // fifteen bind positions are the same, so a schema change to one table needs the same change
    // here.
    this.__insertionAdapterOfRecent = new EntityInsertionAdapter<Recent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Recent`(`uploaded_at`,`tags`,`source_link`,`rating`,`min_cost_ends_at`,`license`,`id`,`for_adult_only`,`downloads`,`description`,`cost`,`content_type`,`category_id`,`author`,`variations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent value) {
        if (value.getUploaded_at() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUploaded_at());
        }
        final String _tmp;
        // Tags and variations go through the same converters as in the Favorite adapter, so both
        // tables store these fields in the same text form.
        _tmp = __tagDataConverter.fromTagList(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getSource_link() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource_link());
        }
        if (value.getRating() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRating());
        }
        if (value.getMin_cost_ends_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMin_cost_ends_at());
        }
        if (value.getLicense() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLicense());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        final int _tmp_1;
        // Same 1 or 0 encoding as for Favorite, so the shared read code treats both tables alike.
        _tmp_1 = value.isFor_adult_only() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getDownloads() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownloads());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getCost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCost());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent_type());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategory_id());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuthor());
        }
        final String _tmp_2;
        _tmp_2 = __dataConverter.fromVariation(value.getVariations());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only; if the passed object has a null id, NULL is bound and the
        // SQL comparison `id` = NULL is never true, so no row is deleted.
        return "DELETE FROM `Favorite` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        // Only position 1 exists in this statement, so the id is the one value bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfRecent = new EntityDeletionOrUpdateAdapter<Recent>(__db) {
      @Override
      public String createQuery() {
        // Same id-only match as the Favorite deletion, applied to the Recent table.
        return "DELETE FROM `Recent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The DELETE has no WHERE clause, so running it removes every row of Favorite in one
    // statement.
    this.__preparedStmtOfClearFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Favorite";
        return _query;
      }
    };
    // Likewise removes every Recent row in one statement.
    this.__preparedStmtOfClearRecent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Recent";
        return _query;
      }
    };
  }

  /**
   * If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally block
   * rolls the insert back, so the table never keeps half a write.
   */
  @Override
  public void insertFavorite(final Favorite favorite) {
    __db.beginTransaction();
    // The finally block ends the transaction on every path, so an exception never leaves a
    // transaction open on the shared database.
    try {
      __insertionAdapterOfFavorite.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecent(final Recent recent) {
    // Same transaction pattern as insertFavorite: commit only when insert returns normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecent.insert(recent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The handle call returns how many rows were removed, but that count is dropped here, so a call
   * that matches no row ends the same way as one that deletes a row.
   */
  @Override
  public void deleteFavorite(final Favorite favorite) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavorite.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecent(final Recent recent) {
    // Same pattern as deleteFavorite for the Recent table; a row count of zero is not reported.
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecent.handle(recent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearFavorite() {
    // The statement is acquired before the transaction begins and released in the finally block
    // after endTransaction, so the shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavorite.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the result is not used, so
      // clearing an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFavorite.release(_stmt);
    }
  }

  @Override
  public void clearRecent() {
    // Same acquire, transaction, release order as clearFavorite, applied to the Recent table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecent.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRecent.release(_stmt);
    }
  }

  @Override
  public Single<List<Favorite>> getAllFavorite() {
    final String _sql = "SELECT * FROM Favorite";
    // The query has no placeholders, hence zero arguments; the pooled statement is held by the
    // callable below rather than released at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Single.fromCallable defers the query until subscription, so calling this method does not
    // touch the database; each subscription runs the query again on the thread that subscribes.
    return Single.fromCallable(new Callable<List<Favorite>>() {
      @Override
      public List<Favorite> call() throws Exception {
        // Runs the query outside any explicit transaction, so it sees whatever rows are committed
        // at the time of subscription.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name, so the read does not depend on column order in
          // the table; a missing column makes getColumnIndexOrThrow throw instead of reading a
          // wrong column.
          final int _cursorIndexOfUploadedAt = _cursor.getColumnIndexOrThrow("uploaded_at");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfSourceLink = _cursor.getColumnIndexOrThrow("source_link");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfMinCostEndsAt = _cursor.getColumnIndexOrThrow("min_cost_ends_at");
          final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfForAdultOnly = _cursor.getColumnIndexOrThrow("for_adult_only");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("cost");
          final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Favorite _item;
            _item = new Favorite();
            final String _tmpUploaded_at;
            _tmpUploaded_at = _cursor.getString(_cursorIndexOfUploadedAt);
            _item.setUploaded_at(_tmpUploaded_at);
            final String _tmp;
            // A NULL tags column gives a null String here, and that null is handed to the
            // converter as is.
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(__tagDataConverter.toTagList(_tmp));
            final String _tmpSource_link;
            _tmpSource_link = _cursor.getString(_cursorIndexOfSourceLink);
            _item.setSource_link(_tmpSource_link);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            _item.setRating(_tmpRating);
            final String _tmpMin_cost_ends_at;
            _tmpMin_cost_ends_at = _cursor.getString(_cursorIndexOfMinCostEndsAt);
            _item.setMin_cost_ends_at(_tmpMin_cost_ends_at);
            final String _tmpLicense;
            _tmpLicense = _cursor.getString(_cursorIndexOfLicense);
            _item.setLicense(_tmpLicense);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpFor_adult_only;
            final int _tmp_1;
            // Any non-zero stored value reads as true, for example 1 becomes true and 0 becomes
            // false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfForAdultOnly);
            _tmpFor_adult_only = _tmp_1 != 0;
            _item.setFor_adult_only(_tmpFor_adult_only);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            _item.setDownloads(_tmpDownloads);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpCost;
            _tmpCost = _cursor.getString(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final String _tmpContent_type;
            _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
            _item.setContent_type(_tmpContent_type);
            final String _tmpCategory_id;
            _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategory_id(_tmpCategory_id);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            _item.setAuthor(_tmpAuthor);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfVariations);
            _item.setVariations(__dataConverter.toVariation(_tmp_2));
            // Each row becomes a fresh Favorite, so the list never shares objects between rows.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is closed even when a converter or setter
          // throws during mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the callable object is finalized, not after
        // each call, so the same bound statement stays usable for every subscription to the
        // returned Single.
        _statement.release();
      }
    });
  }

  @Override
  public Favorite getFavoriteFromId(final String id) {
    // A null id binds NULL, and id = NULL never matches, so a null argument always gives a null
    // result.
    final String _sql = "SELECT * FROM Favorite Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs at once on the calling thread, unlike the list reads, so the caller's thread blocks
    // until the query returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUploadedAt = _cursor.getColumnIndexOrThrow("uploaded_at");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfSourceLink = _cursor.getColumnIndexOrThrow("source_link");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfMinCostEndsAt = _cursor.getColumnIndexOrThrow("min_cost_ends_at");
      final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfForAdultOnly = _cursor.getColumnIndexOrThrow("for_adult_only");
      final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("cost");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
      final Favorite _result;
      // Only the first row is mapped; when no row matches, the method returns null rather than an
      // empty Favorite.
      if(_cursor.moveToFirst()) {
        _result = new Favorite();
        final String _tmpUploaded_at;
        _tmpUploaded_at = _cursor.getString(_cursorIndexOfUploadedAt);
        _result.setUploaded_at(_tmpUploaded_at);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTags);
        // Same tag conversion as the list read, so a Favorite fetched by id has the same tag
        // content as one from getAllFavorite.
        _result.setTags(__tagDataConverter.toTagList(_tmp));
        final String _tmpSource_link;
        _tmpSource_link = _cursor.getString(_cursorIndexOfSourceLink);
        _result.setSource_link(_tmpSource_link);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final String _tmpMin_cost_ends_at;
        _tmpMin_cost_ends_at = _cursor.getString(_cursorIndexOfMinCostEndsAt);
        _result.setMin_cost_ends_at(_tmpMin_cost_ends_at);
        final String _tmpLicense;
        _tmpLicense = _cursor.getString(_cursorIndexOfLicense);
        _result.setLicense(_tmpLicense);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpFor_adult_only;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfForAdultOnly);
        // Same not-zero rule as the list read: 1 gives true, 0 gives false.
        _tmpFor_adult_only = _tmp_1 != 0;
        _result.setFor_adult_only(_tmpFor_adult_only);
        final String _tmpDownloads;
        _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
        _result.setDownloads(_tmpDownloads);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpCost;
        _tmpCost = _cursor.getString(_cursorIndexOfCost);
        _result.setCost(_tmpCost);
        final String _tmpContent_type;
        _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
        _result.setContent_type(_tmpContent_type);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategory_id(_tmpCategory_id);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _result.setAuthor(_tmpAuthor);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfVariations);
        _result.setVariations(__dataConverter.toVariation(_tmp_2));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released here because this query finishes
      // within the method, unlike the deferred list reads.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<Recent>> getAllRecent() {
    final String _sql = "SELECT * FROM Recent";
    // Like getAllFavorite, the statement has no arguments and stays with the callable until it is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Deferred until subscription; each subscriber gets a new list read from the Recent table at
    // that time.
    return Single.fromCallable(new Callable<List<Recent>>() {
      @Override
      public List<Recent> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUploadedAt = _cursor.getColumnIndexOrThrow("uploaded_at");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfSourceLink = _cursor.getColumnIndexOrThrow("source_link");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfMinCostEndsAt = _cursor.getColumnIndexOrThrow("min_cost_ends_at");
          final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfForAdultOnly = _cursor.getColumnIndexOrThrow("for_adult_only");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("cost");
          final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
          // An empty Recent table gives an empty list rather than null.
          final List<Recent> _result = new ArrayList<Recent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Recent _item;
            _item = new Recent();
            final String _tmpUploaded_at;
            _tmpUploaded_at = _cursor.getString(_cursorIndexOfUploadedAt);
            _item.setUploaded_at(_tmpUploaded_at);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(__tagDataConverter.toTagList(_tmp));
            final String _tmpSource_link;
            _tmpSource_link = _cursor.getString(_cursorIndexOfSourceLink);
            _item.setSource_link(_tmpSource_link);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            _item.setRating(_tmpRating);
            final String _tmpMin_cost_ends_at;
            _tmpMin_cost_ends_at = _cursor.getString(_cursorIndexOfMinCostEndsAt);
            _item.setMin_cost_ends_at(_tmpMin_cost_ends_at);
            final String _tmpLicense;
            _tmpLicense = _cursor.getString(_cursorIndexOfLicense);
            _item.setLicense(_tmpLicense);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpFor_adult_only;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForAdultOnly);
            // A not-zero value reads as true, as in the Favorite reads.
            _tmpFor_adult_only = _tmp_1 != 0;
            _item.setFor_adult_only(_tmpFor_adult_only);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            _item.setDownloads(_tmpDownloads);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpCost;
            _tmpCost = _cursor.getString(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final String _tmpContent_type;
            _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
            _item.setContent_type(_tmpContent_type);
            final String _tmpCategory_id;
            _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategory_id(_tmpCategory_id);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            _item.setAuthor(_tmpAuthor);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfVariations);
            _item.setVariations(__dataConverter.toVariation(_tmp_2));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so an exception during mapping does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is finalized, so repeated subscriptions reuse the same
        // statement.
        _statement.release();
      }
    });
  }

  // Rows of the Recent table are mapped into Favorite objects.
  @Override
  public Favorite getRecentFromId(final String id) {
    // Same lookup as getFavoriteFromId against the Recent table; a null id binds NULL and matches
    // no row.
    final String _sql = "SELECT * FROM Recent Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs synchronously on the caller's thread, like getFavoriteFromId.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUploadedAt = _cursor.getColumnIndexOrThrow("uploaded_at");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfSourceLink = _cursor.getColumnIndexOrThrow("source_link");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfMinCostEndsAt = _cursor.getColumnIndexOrThrow("min_cost_ends_at");
      final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfForAdultOnly = _cursor.getColumnIndexOrThrow("for_adult_only");
      final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("cost");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
      final Favorite _result;
      // Only the first matching row is read; no row gives a null result.
      if(_cursor.moveToFirst()) {
        _result = new Favorite();
        final String _tmpUploaded_at;
        _tmpUploaded_at = _cursor.getString(_cursorIndexOfUploadedAt);
        _result.setUploaded_at(_tmpUploaded_at);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTags);
        // Tags and variations in Recent rows are stored in the same text form as in Favorite, so
        // the same converters decode them here.
        _result.setTags(__tagDataConverter.toTagList(_tmp));
        final String _tmpSource_link;
        _tmpSource_link = _cursor.getString(_cursorIndexOfSourceLink);
        _result.setSource_link(_tmpSource_link);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final String _tmpMin_cost_ends_at;
        _tmpMin_cost_ends_at = _cursor.getString(_cursorIndexOfMinCostEndsAt);
        _result.setMin_cost_ends_at(_tmpMin_cost_ends_at);
        final String _tmpLicense;
        _tmpLicense = _cursor.getString(_cursorIndexOfLicense);
        _result.setLicense(_tmpLicense);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpFor_adult_only;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfForAdultOnly);
        // A not-zero integer maps to true, zero to false.
        _tmpFor_adult_only = _tmp_1 != 0;
        _result.setFor_adult_only(_tmpFor_adult_only);
        final String _tmpDownloads;
        _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
        _result.setDownloads(_tmpDownloads);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpCost;
        _tmpCost = _cursor.getString(_cursorIndexOfCost);
        _result.setCost(_tmpCost);
        final String _tmpContent_type;
        _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
        _result.setContent_type(_tmpContent_type);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategory_id(_tmpCategory_id);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _result.setAuthor(_tmpAuthor);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfVariations);
        _result.setVariations(__dataConverter.toVariation(_tmp_2));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled statement are both released before returning, whether mapping succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
