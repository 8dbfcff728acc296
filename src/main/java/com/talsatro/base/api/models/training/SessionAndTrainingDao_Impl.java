/*
 * Stores SessionAndTrainingModule entities in the SQLite table of the same name through Android
 * Room, flattening each entity's two session fields and its embedded TrainingModule into one
 * 17-column row. Writes go through one INSERT OR REPLACE adapter and one delete-by-sessionId
 * adapter, each run inside a database transaction. Each write is offered in four forms: array or
 * list input, and blocking on the caller's thread or suspending through CoroutinesRoom.execute.
 * Reads come back as a Flow that re-runs the SELECT when the table changes and rebuilds every
 * entity from the cursor. Every operation opens a Sentry child span when a parent span is current
 * and finishes it once the work ends.
 */
package com.talsatro.base.api.models.training;

import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import app.api.adapters.TrainingMediaAdapter;
import app.api.adapters.TrainingModuleCategoryAdapter;
import app.api.adapters.TrueFalseQuestionAdapter;
import app.api.adapters.MultipleChoiceQuestionAdapter;

import androidx.room.util.CursorUtil;

import com.squareup.moshi.JsonAdapter;

import android.database.Cursor;

import kotlinx.coroutines.flow.Flow;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SessionAndTrainingDao_Impl implements SessionAndTrainingDao {
  /**
   * Database that owns the connections and transactions; both adapters and every query below are
   * bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row that conflicts on a unique or primary
   * key is replaced rather than causing the insert to fail.
   */
  private final EntityInsertionAdapter<SessionAndTrainingModule> __insertionAdapterOfSessionAndTrainingModule;

  /**
   * Deletes by sessionId only; the other fields of a passed entity play no part, so any entity
   * carrying the stored sessionId removes that row.
   */
  private final EntityDeletionOrUpdateAdapter<SessionAndTrainingModule> __deletionAdapterOfSessionAndTrainingModule;

  /**
   * Column converters are created once per DAO instance and shared by the bind code and the read
   * loop; the four fields below follow the same rule.
   */
  private final TrainingModuleCategoryAdapter __trainingModuleCategoryConverter = new TrainingModuleCategoryAdapter();

  private final TrainingMediaAdapter __trainingMediaConverter = new TrainingMediaAdapter();

  private final MultipleChoiceQuestionAdapter __multipleChoiceQuestionConverter = new MultipleChoiceQuestionAdapter();

  private final TrueFalseQuestionAdapter __trueFalseQuestionConverter = new TrueFalseQuestionAdapter();

  public SessionAndTrainingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionAndTrainingModule = new EntityInsertionAdapter<SessionAndTrainingModule>(__db) {
      @Override
      public String createQuery() {
        // The 17 placeholders are filled by position in bind below: 1 and 2 hold the session
        // fields and 3 to 17 the module fields, in this column order. Reordering the column list
        // means renumbering every bind call to match.
        return "INSERT OR REPLACE INTO `SessionAndTrainingModule` (`sessionId`,`sessionCompleted`,`id`,`moduleDate`,`trainingCategory`,`moduleTitle`,`moduleDescription`,`imageContentUrl`,`isTrainingTest`,`textContent`,`moduleOrder`,`trainingMedia`,`multipleChoiceQuestions`,`trueFalseQuestions`,`requiredCorrectCount`,`vimeoLink`,`completed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          SessionAndTrainingModule entity) {
        // The session fields are primitives and are always bound; the boolean becomes 1 or 0, so a
        // completed session stores 1.
        statement.bindLong(1, entity.getSessionId());
        final int _tmp = entity.getSessionCompleted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // The embedded module may be null, in which case the else branch binds NULL to columns 3
        // to 17 and only the session fields carry values.
        final TrainingModule _trainingModule = entity.getTrainingModule();
        if (_trainingModule != null) {
          statement.bindLong(3, _trainingModule.getId());
          // Nullable text columns share one pattern: a null getter value binds SQL NULL, and any
          // other value binds the string as it is.
          if (_trainingModule.getModuleDate() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _trainingModule.getModuleDate());
          }
          // The category is turned into a string by toJson2; whatever that returns is bound, with
          // a null result stored as NULL.
          final String _tmp_1 = __trainingModuleCategoryConverter.toJson2(_trainingModule.getTrainingCategory());
          if (_tmp_1 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_1);
          }
          if (_trainingModule.getModuleTitle() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _trainingModule.getModuleTitle());
          }
          if (_trainingModule.getModuleDescription() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _trainingModule.getModuleDescription());
          }
          if (_trainingModule.getImageContentUrl() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _trainingModule.getImageContentUrl());
          }
          // isTrainingTest is a primitive boolean, so column 9 always gets 1 or 0 and is never
          // NULL while a module is present.
          final int _tmp_2 = _trainingModule.isTrainingTest() ? 1 : 0;
          statement.bindLong(9, _tmp_2);
          if (_trainingModule.getTextContent() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _trainingModule.getTextContent());
          }
          // moduleOrder is a nullable Integer and is unboxed only after the null check, which
          // avoids a NullPointerException; an order of 3 is stored as the integer 3.
          if (_trainingModule.getModuleOrder() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _trainingModule.getModuleOrder());
          }
          // Media goes through toJson2 in the same way as the category, and a null result is
          // stored as NULL.
          final String _tmp_3 = __trainingMediaConverter.toJson2(_trainingModule.getTrainingMedia());
          if (_tmp_3 == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmp_3);
          }
          // Question lists are stored as JSON; a null list is stored as NULL
          final List<MultipleChoiceQuestion> _multipleChoiceQuestions = _trainingModule.getMultipleChoiceQuestions();
          final String _tmp_4;
          if (_multipleChoiceQuestions != null) {
            _tmp_4 = __multipleChoiceQuestionConverter.listToJson(_multipleChoiceQuestions);
          } else {
            _tmp_4 = null;
          }
          if (_tmp_4 == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmp_4);
          }
          final List<TrueFalseQuestion> _trueFalseQuestions = _trainingModule.getTrueFalseQuestions();
          final String _tmp_5;
          if (_trueFalseQuestions != null) {
            _tmp_5 = __trueFalseQuestionConverter.listToJson(_trueFalseQuestions);
          } else {
            _tmp_5 = null;
          }
          if (_tmp_5 == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmp_5);
          }
          // requiredCorrectCount follows the same nullable Integer pattern as moduleOrder, so a
          // missing count stays NULL rather than becoming 0.
          if (_trainingModule.getRequiredCorrectCount() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _trainingModule.getRequiredCorrectCount());
          }
          if (_trainingModule.getVimeoLink() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _trainingModule.getVimeoLink());
          }
          // completed is a primitive boolean and is stored as 1 or 0.
          final int _tmp_6 = _trainingModule.getCompleted() ? 1 : 0;
          statement.bindLong(17, _tmp_6);
        } else {
          // No training module: every module column is bound as NULL
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
      }
    };
    this.__deletionAdapterOfSessionAndTrainingModule = new EntityDeletionOrUpdateAdapter<SessionAndTrainingModule>(__db) {
      @Override
      public String createQuery() {
        // Only the sessionId column picks the row; handleMultiple runs this statement once per
        // passed entity.
        return "DELETE FROM `SessionAndTrainingModule` WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          SessionAndTrainingModule entity) {
        // The single placeholder gets the entity's sessionId, so an entity with sessionId 7
        // deletes the row whose sessionId is 7.
        statement.bindLong(1, entity.getSessionId());
      }
    };
  }

  @Override
  public Flow<List<SessionAndTrainingModule>> listenToAll() {
    // No WHERE and no ORDER BY, so every row is returned in whatever order SQLite yields it.
    final String _sql = "SELECT * FROM SessionAndTrainingModule";
    // The statement has zero arguments and is reused for every emission of the Flow, so it is not
    // released after one read; finalize below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's changes trigger a new emission; writes through
    // the adapters above on SessionAndTrainingModule cause the callable to run again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"SessionAndTrainingModule"}, new Callable<List<SessionAndTrainingModule>>() {
      @Override
      public void finalize() {
        // Returns the pooled statement once the callable is garbage-collected, which is after the
        // Flow no longer holds it.
        _statement.release();
      }

      @Override
      public List<SessionAndTrainingModule> call() throws Exception {
        // Trace the query as a child of the current Sentry span, if any
        final io.sentry.ISpan _span;
        // With no current span no tracing happens, and the null checks before finish skip the span
        // entirely.
        final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.SessionAndTrainingDao");
        } else {
          _span = null;
        }
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column indices are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if any of the 17 columns is absent, so the read fails before any row is
            // built.
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfSessionCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionCompleted");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModuleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleDate");
            final int _cursorIndexOfTrainingCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingCategory");
            final int _cursorIndexOfModuleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleTitle");
            final int _cursorIndexOfModuleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleDescription");
            final int _cursorIndexOfImageContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageContentUrl");
            final int _cursorIndexOfIsTrainingTest = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrainingTest");
            final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
            final int _cursorIndexOfModuleOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleOrder");
            final int _cursorIndexOfTrainingMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingMedia");
            final int _cursorIndexOfMultipleChoiceQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "multipleChoiceQuestions");
            final int _cursorIndexOfTrueFalseQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "trueFalseQuestions");
            final int _cursorIndexOfRequiredCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredCorrectCount");
            final int _cursorIndexOfVimeoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "vimeoLink");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            // The list is presized to the cursor's row count, so adding one entity per row needs
            // no regrowth.
            final List<SessionAndTrainingModule> _result = new ArrayList<SessionAndTrainingModule>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SessionAndTrainingModule _item;
              final long _tmpSessionId;
              // Every row yields a non-null TrainingModule; there is no branch that maps a row
              // back to a null module, even one written with NULL module columns.
              _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
              final boolean _tmpSessionCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSessionCompleted);
              // Any nonzero stored value reads as true; only 0 reads as false.
              _tmpSessionCompleted = _tmp != 0;
              final TrainingModule _tmpTrainingModule;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpModuleDate;
              // Nullable text columns are checked with isNull first, so a NULL column becomes a
              // null String rather than whatever getString would return.
              if (_cursor.isNull(_cursorIndexOfModuleDate)) {
                _tmpModuleDate = null;
              } else {
                _tmpModuleDate = _cursor.getString(_cursorIndexOfModuleDate);
              }
              final TrainingModuleCategory _tmpTrainingCategory;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTrainingCategory)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTrainingCategory);
              }
              final TrainingModuleCategory _tmp_2;
              // The category must convert to a non-null value; if fromJson2 returns null, the read
              // throws IllegalStateException, which ends the Flow with that error instead of
              // emitting a partial list.
              _tmp_2 = (TrainingModuleCategory) __trainingModuleCategoryConverter.fromJson2(_tmp_1);
              if (_tmp_2 == null) {
                throw new java.lang.IllegalStateException("Expected non-null com.talsatro.base.api.models.training.TrainingModuleCategory, but it was null.");
              } else {
                _tmpTrainingCategory = _tmp_2;
              }
              final String _tmpModuleTitle;
              if (_cursor.isNull(_cursorIndexOfModuleTitle)) {
                _tmpModuleTitle = null;
              } else {
                _tmpModuleTitle = _cursor.getString(_cursorIndexOfModuleTitle);
              }
              final String _tmpModuleDescription;
              if (_cursor.isNull(_cursorIndexOfModuleDescription)) {
                _tmpModuleDescription = null;
              } else {
                _tmpModuleDescription = _cursor.getString(_cursorIndexOfModuleDescription);
              }
              final String _tmpImageContentUrl;
              if (_cursor.isNull(_cursorIndexOfImageContentUrl)) {
                _tmpImageContentUrl = null;
              } else {
                _tmpImageContentUrl = _cursor.getString(_cursorIndexOfImageContentUrl);
              }
              final boolean _tmpIsTrainingTest;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsTrainingTest);
              // isTrainingTest reads 1 as true and 0 as false, mirroring the 1/0 written in bind.
              _tmpIsTrainingTest = _tmp_3 != 0;
              final String _tmpTextContent;
              if (_cursor.isNull(_cursorIndexOfTextContent)) {
                _tmpTextContent = null;
              } else {
                _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
              }
              final Integer _tmpModuleOrder;
              if (_cursor.isNull(_cursorIndexOfModuleOrder)) {
                _tmpModuleOrder = null;
              } else {
                // A NULL moduleOrder stays a null Integer, matching the NULL bound for a missing
                // order.
                _tmpModuleOrder = _cursor.getInt(_cursorIndexOfModuleOrder);
              }
              final TrainingMedia _tmpTrainingMedia;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTrainingMedia)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTrainingMedia);
              }
              // Unlike the category, media has no null check, so a null result from fromJson2
              // passes straight into the TrainingModule constructor.
              _tmpTrainingMedia = (TrainingMedia) __trainingMediaConverter.fromJson2(_tmp_4);
              final List<MultipleChoiceQuestion> _tmpMultipleChoiceQuestions;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfMultipleChoiceQuestions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfMultipleChoiceQuestions);
              }
              final List<MultipleChoiceQuestion> _tmp_6;
              // The list is parsed only when the column holds text. A NULL column gives null here,
              // which always ends in the IllegalStateException below, as does a null result from
              // listFromJson.
              if (_tmp_5 != null) {
                _tmp_6 = __multipleChoiceQuestionConverter.listFromJson(_tmp_5);
              } else {
                _tmp_6 = null;
              }
              if (_tmp_6 == null) {
                throw new java.lang.IllegalStateException("Expected non-null java.util.List<com.talsatro.base.api.models.training.MultipleChoiceQuestion>, but it was null.");
              } else {
                _tmpMultipleChoiceQuestions = _tmp_6;
              }
              final List<TrueFalseQuestion> _tmpTrueFalseQuestions;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfTrueFalseQuestions)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTrueFalseQuestions);
              }
              final List<TrueFalseQuestion> _tmp_8;
              // True/false questions follow the same rule: a NULL column or a null parse result
              // makes the read throw instead of yielding an empty list.
              if (_tmp_7 != null) {
                _tmp_8 = __trueFalseQuestionConverter.listFromJson(_tmp_7);
              } else {
                _tmp_8 = null;
              }
              if (_tmp_8 == null) {
                throw new java.lang.IllegalStateException("Expected non-null java.util.List<com.talsatro.base.api.models.training.TrueFalseQuestion>, but it was null.");
              } else {
                _tmpTrueFalseQuestions = _tmp_8;
              }
              final Integer _tmpRequiredCorrectCount;
              if (_cursor.isNull(_cursorIndexOfRequiredCorrectCount)) {
                _tmpRequiredCorrectCount = null;
              } else {
                _tmpRequiredCorrectCount = _cursor.getInt(_cursorIndexOfRequiredCorrectCount);
              }
              final String _tmpVimeoLink;
              if (_cursor.isNull(_cursorIndexOfVimeoLink)) {
                _tmpVimeoLink = null;
              } else {
                _tmpVimeoLink = _cursor.getString(_cursorIndexOfVimeoLink);
              }
              final boolean _tmpCompleted;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCompleted);
              _tmpCompleted = _tmp_9 != 0;
              // Arguments are passed by position in this order; a change to the constructor's
              // parameter order must be matched here.
              _tmpTrainingModule = new TrainingModule(_tmpId,_tmpModuleDate,_tmpTrainingCategory,_tmpModuleTitle,_tmpModuleDescription,_tmpImageContentUrl,_tmpIsTrainingTest,_tmpTextContent,_tmpModuleOrder,_tmpTrainingMedia,_tmpMultipleChoiceQuestions,_tmpTrueFalseQuestions,_tmpRequiredCorrectCount,_tmpVimeoLink,_tmpCompleted);
              // The constructor takes sessionId, module, then sessionCompleted, which is not the
              // table's column order.
              _item = new SessionAndTrainingModule(_tmpSessionId,_tmpTrainingModule,_tmpSessionCompleted);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing the cursor and finishing the span happen in finally, so both run after a
            // normal return and after a conversion throws.
            _cursor.close();
            if (_span != null) { _span.finish(); }
          }
        } catch (Throwable th) {
          throw th;
        }
      }
    });
  }

  @Override
  public Object delete(final SessionAndTrainingModule[] sessionAndTrainingModules,
      final Continuation<? super Unit> continuation) {
    // Runs the callable on Room's executor and suspends the caller until it returns; Unit is the
    // result handed back to the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _span;
        final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.SessionAndTrainingDao");
        } else {
          _span = null;
        }
        // All deletes share one transaction: if any statement throws, setTransactionSuccessful is
        // skipped, endTransaction rolls back, and no row is deleted.
        __db.beginTransaction();
        try {
          __deletionAdapterOfSessionAndTrainingModule.handleMultiple(sessionAndTrainingModules);
          __db.setTransactionSuccessful();
          // The span is marked OK only on success; when an exception escapes, the span is still
          // finished in finally, but without a status.
          if (_span != null) { _span.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) { _span.finish(); }
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final SessionAndTrainingModule[] sessionAndTrainingModules,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _span;
        final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.SessionAndTrainingDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // All inserts commit together or not at all; an empty array opens and commits a
          // transaction that changes nothing.
          __insertionAdapterOfSessionAndTrainingModule.insert(sessionAndTrainingModules);
          __db.setTransactionSuccessful();
          if (_span != null) { _span.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) { _span.finish(); }
        }
      }
    }, continuation);
  }

  @Override
  public void syncDelete(final SessionAndTrainingModule... sessionAndTrainingModules) {
    final io.sentry.ISpan _span;
    final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.SessionAndTrainingDao");
    } else {
      _span = null;
    }
    // Fails fast when the calling thread is inside a suspending transaction, where this blocking
    // form may not run; the span has already been started by this point.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSessionAndTrainingModule.handleMultiple(sessionAndTrainingModules);
      __db.setTransactionSuccessful();
      if (_span != null) { _span.setStatus(SpanStatus.OK); }
    } finally {
      __db.endTransaction();
      if (_span != null) { _span.finish(); }
    }
  }

  @Override
  public void syncInsert(final SessionAndTrainingModule... sessionAndTrainingModules) {
    final io.sentry.ISpan _span;
    final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.SessionAndTrainingDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionAndTrainingModule.insert(sessionAndTrainingModules);
      __db.setTransactionSuccessful();
      if (_span != null) { _span.setStatus(SpanStatus.OK); }
    } finally {
      __db.endTransaction();
      if (_span != null) { _span.finish(); }
    }
  }

  /**
   * The list overloads match the array overloads step for step; only the type of the collection
   * handed to the adapter differs.
   */
  @Override
  public Object delete(final List<SessionAndTrainingModule> sessionAndTrainingModule,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _span;
        final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.SessionAndTrainingDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // handleMultiple walks the list and runs the delete statement once per element inside
          // the open transaction.
          __deletionAdapterOfSessionAndTrainingModule.handleMultiple(sessionAndTrainingModule);
          __db.setTransactionSuccessful();
          if (_span != null) { _span.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) { _span.finish(); }
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<SessionAndTrainingModule> sessionAndTrainingModule,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _span;
        final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.SessionAndTrainingDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // Inserting a list replaces conflicting rows one by one, but only inside this
          // transaction, so a failure part-way leaves the table unchanged.
          __insertionAdapterOfSessionAndTrainingModule.insert(sessionAndTrainingModule);
          __db.setTransactionSuccessful();
          if (_span != null) { _span.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) { _span.finish(); }
        }
      }
    }, continuation);
  }

  @Override
  public void syncDelete(final List<SessionAndTrainingModule> sessionAndTrainingModule) {
    final io.sentry.ISpan _span;
    final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.SessionAndTrainingDao");
    } else {
      _span = null;
    }
    // Same guard as the array form, so a blocking call cannot run inside a coroutine-bound
    // transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSessionAndTrainingModule.handleMultiple(sessionAndTrainingModule);
      __db.setTransactionSuccessful();
      if (_span != null) { _span.setStatus(SpanStatus.OK); }
    } finally {
      __db.endTransaction();
      if (_span != null) { _span.finish(); }
    }
  }

  @Override
  public void syncInsert(final List<SessionAndTrainingModule> sessionAndTrainingModule) {
    final io.sentry.ISpan _span;
    final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.SessionAndTrainingDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list goes through the same insertion adapter, so the blocking list insert writes rows
      // exactly as the other three insert forms do.
      __insertionAdapterOfSessionAndTrainingModule.insert(sessionAndTrainingModule);
      __db.setTransactionSuccessful();
      if (_span != null) { _span.setStatus(SpanStatus.OK); }
    } finally {
      __db.endTransaction();
      if (_span != null) { _span.finish(); }
    }
  }

  /**
   * The converter fields are created with new in this class, and this returns an empty list, so no
   * converter instance has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
