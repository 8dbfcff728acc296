/*
 * Stores TrainingModule rows in a Room database and reads them back. On the way in, the category,
 * media and question-list fields are turned into JSON text columns, and on the way out they are
 * parsed again. One insertion adapter writes all fifteen columns with INSERT OR REPLACE, and one
 * deletion adapter removes rows by id. Every write method, blocking or suspending, wraps its
 * adapter call in a single transaction. listenToAll exposes the whole table as a Flow, and each
 * database call opens a Sentry child span under the current span, if one exists.
 */
package com.talsatro.base.api.models.training;

import app.api.adapters.MultipleChoiceQuestionAdapter;
import app.api.adapters.TrainingMediaAdapter;
import app.api.adapters.TrainingModuleCategoryAdapter;
import app.api.adapters.TrueFalseQuestionAdapter;
import androidx.room.CoroutinesRoom;

import com.squareup.moshi.JsonAdapter;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements TrainingModuleDao on top of one RoomDatabase. The write methods come in pairs: a
 * blocking sync variant and a suspending variant that takes a Continuation. Each has an array
 * overload and a List overload with identical behaviour.
 */
public final class TrainingModuleDao_Impl implements TrainingModuleDao {
  /**
   * One converter instance per JSON-backed column. The bind code and the read loop share it, so a
   * value written through toJson2 is read back through fromJson2 of the same object.
   */
  private final TrainingModuleCategoryAdapter __trainingModuleCategoryConverter = new TrainingModuleCategoryAdapter();

  private final TrainingMediaAdapter __trainingMediaConverter = new TrainingMediaAdapter();

  private final MultipleChoiceQuestionAdapter __multipleChoiceQuestionConverter = new MultipleChoiceQuestionAdapter();

  private final TrueFalseQuestionAdapter __trueFalseQuestionConverter = new TrueFalseQuestionAdapter();

  /**
   * The database every statement, transaction and Flow in this class runs against; it is set once
   * in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes rows through the INSERT OR REPLACE statement built below; both insert paths go through
   * it.
   */
  private final EntityInsertionAdapter<TrainingModule> __insertionAdapterOfTrainingModule;

  /**
   * Deletes rows by id; both delete paths go through it.
   */
  private final EntityDeletionOrUpdateAdapter<TrainingModule> __deletionAdapterOfTrainingModule;

  /**
   * Builds both adapters around the given database. Their queries and bind logic are fixed here,
   * so any column change must be made in createQuery, bind and the read loop together.
   */
  public TrainingModuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainingModule = new EntityInsertionAdapter<TrainingModule>(__db) {
      @Override
      public String createQuery() {
        // The column list, the fifteen placeholders and the bind indices 1 to 15 must stay in the
        // same order. When a row conflicts, REPLACE removes the old row and writes the new one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `TrainingModule` (`id`,`moduleDate`,`trainingCategory`,`moduleTitle`,`moduleDescription`,`imageContentUrl`,`isTrainingTest`,`textContent`,`moduleOrder`,`trainingMedia`,`multipleChoiceQuestions`,`trueFalseQuestions`,`requiredCorrectCount`,`vimeoLink`,`completed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainingModule entity) {
        // id is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(1, entity.getId());
        // Nullable text fields bind SQL NULL when the getter returns null, and the read loop maps
        // NULL back to null.
        if (entity.getModuleDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getModuleDate());
        }
        final String _tmp;
        // Whatever the category converter returns is stored as text, and a null result is stored
        // as NULL. The read loop throws on a category that decodes to null, so such a row would
        // make listenToAll fail.
        _tmp = __trainingModuleCategoryConverter.toJson2(entity.getTrainingCategory());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (entity.getModuleTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getModuleTitle());
        }
        if (entity.getModuleDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getModuleDescription());
        }
        if (entity.getImageContentUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getImageContentUrl());
        }
        final int _tmp_1;
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        _tmp_1 = entity.isTrainingTest() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (entity.getTextContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getTextContent());
        }
        // moduleOrder is a nullable Integer. For example, 3 is stored as 3, and null is stored as
        // NULL and read back as null.
        if (entity.getModuleOrder() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getModuleOrder());
        }
        final String _tmp_2;
        // Media JSON may be NULL; unlike the category, the read loop accepts a null media value.
        _tmp_2 = __trainingMediaConverter.toJson2(entity.getTrainingMedia());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // Question lists are stored as JSON through the converters' adapters
        final List<MultipleChoiceQuestion> _multipleChoiceQuestions = entity.getMultipleChoiceQuestions();
        final String _tmp_3;
        // A null list skips the converter and is stored as NULL. Reading a NULL question column
        // back throws, so only non-null lists survive a round trip.
        if (_multipleChoiceQuestions != null) {
          _tmp_3 = __multipleChoiceQuestionConverter.listToJson(_multipleChoiceQuestions);
        } else {
          _tmp_3 = null;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // True/false questions follow the same rule: null is stored as NULL, and a NULL column
        // fails when read.
        final List<TrueFalseQuestion> _trueFalseQuestions = entity.getTrueFalseQuestions();
        final String _tmp_4;
        if (_trueFalseQuestions != null) {
          _tmp_4 = __trueFalseQuestionConverter.listToJson(_trueFalseQuestions);
        } else {
          _tmp_4 = null;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // requiredCorrectCount is handled like moduleOrder: the Integer value or NULL.
        if (entity.getRequiredCorrectCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getRequiredCorrectCount());
        }
        if (entity.getVimeoLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getVimeoLink());
        }
        final int _tmp_5;
        // completed is stored as 1 or 0, like isTrainingTest.
        _tmp_5 = entity.getCompleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
      }
    };
    // Only the id is bound, so the other fields of the passed entity have no effect on which row
    // is deleted.
    this.__deletionAdapterOfTrainingModule = new EntityDeletionOrUpdateAdapter<TrainingModule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TrainingModule` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainingModule entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
  }

  /**
   * Returns no required converters, because this class creates its own converter instances as
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<TrainingModule>> listenToAll() {
    final String _sql = "SELECT * FROM TrainingModule";
    // The statement takes no bind arguments. It is reused on every re-run of the Flow and released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query outside a transaction. The table name array tells Room
    // which table changes should trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TrainingModule"}, new Callable<List<TrainingModule>>() {
      @Override
      public List<TrainingModule> call() throws Exception {
        // Child span of the current Sentry span, if there is one
        final ISpan _parentSpan = Sentry.getSpan();
        // The span is null when no Sentry span is active, and every later span call is guarded by
        // that null check.
        final ISpan _ltraceState = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.TrainingModuleDao") : null;
        final Cursor _cursor = DBUtil.query(com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db, _statement, false);
        try {
          // Column indexes are looked up by name once, before the loop, so the order of columns in
          // SELECT * does not matter. A missing column throws here.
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
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<TrainingModule> _result = new ArrayList<TrainingModule>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrainingModule _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpModuleDate;
            if (_cursor.isNull(_cursorIndexOfModuleDate)) {
              _tmpModuleDate = null;
            } else {
              _tmpModuleDate = _cursor.getString(_cursorIndexOfModuleDate);
            }
            final TrainingModuleCategory _tmpTrainingCategory;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTrainingCategory)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTrainingCategory);
            }
            final TrainingModuleCategory _tmp_1;
            // A category that decodes to null stops the whole emission with IllegalStateException.
            // Because of this, one bad row fails the entire read.
            _tmp_1 = (TrainingModuleCategory) __trainingModuleCategoryConverter.fromJson2(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.training.TrainingModuleCategory, but it was null.");
            } else {
              _tmpTrainingCategory = _tmp_1;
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrainingTest);
            // Any non-zero integer reads as true, so stored values 1 or 5 give true and 0 gives
            // false.
            _tmpIsTrainingTest = _tmp_2 != 0;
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
              // getInt is called only after the isNull check; without it, a NULL would come back
              // as 0 instead of null.
              _tmpModuleOrder = _cursor.getInt(_cursorIndexOfModuleOrder);
            }
            final TrainingMedia _tmpTrainingMedia;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTrainingMedia)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTrainingMedia);
            }
            // The media value is passed through even when the converter returns null.
            _tmpTrainingMedia = (TrainingMedia) __trainingMediaConverter.fromJson2(_tmp_3);
            final List<MultipleChoiceQuestion> _tmpMultipleChoiceQuestions;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMultipleChoiceQuestions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMultipleChoiceQuestions);
            }
            final List<MultipleChoiceQuestion> _tmp_5;
            // A NULL column skips the converter; the check below then turns that null into an
            // exception.
            if (_tmp_4 != null) {
              _tmp_5 = __multipleChoiceQuestionConverter.listFromJson(_tmp_4);
            } else {
              _tmp_5 = null;
            }
            // A missing or undecodable multiple-choice list aborts the read with
            // IllegalStateException.
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<com.talsatro.base.api.models.training.MultipleChoiceQuestion>, but it was null.");
            } else {
              _tmpMultipleChoiceQuestions = _tmp_5;
            }
            final List<TrueFalseQuestion> _tmpTrueFalseQuestions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTrueFalseQuestions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTrueFalseQuestions);
            }
            final List<TrueFalseQuestion> _tmp_7;
            if (_tmp_6 != null) {
              _tmp_7 = __trueFalseQuestionConverter.listFromJson(_tmp_6);
            } else {
              _tmp_7 = null;
            }
            // The true/false list follows the same rule: null after decoding means the read
            // throws.
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<com.talsatro.base.api.models.training.TrueFalseQuestion>, but it was null.");
            } else {
              _tmpTrueFalseQuestions = _tmp_7;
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
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp_8 != 0;
            // Constructor arguments follow the same field order as the insert columns.
            _item = new TrainingModule(_tmpId,_tmpModuleDate,_tmpTrainingCategory,_tmpModuleTitle,_tmpModuleDescription,_tmpImageContentUrl,_tmpIsTrainingTest,_tmpTextContent,_tmpModuleOrder,_tmpTrainingMedia,_tmpMultipleChoiceQuestions,_tmpTrueFalseQuestions,_tmpRequiredCorrectCount,_tmpVimeoLink,_tmpCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor and finishes the span even when a row throws
          // partway through the loop.
          _cursor.close();
          if (_ltraceState != null) _ltraceState.finish();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void syncInsert(final TrainingModule... t) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _ltraceState = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.TrainingModuleDao") : null;
    // Room check that rejects this blocking call when it would run inside a suspending
    // transaction.
    com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.assertNotSuspendingTransaction();
    com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.beginTransaction();
    try {
      TrainingModuleDao_Impl.this.__insertionAdapterOfTrainingModule.insert(t);
      // Marking success before endTransaction is what makes the transaction commit; an exception
      // skips this, so endTransaction rolls back.
      com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.setTransactionSuccessful();
      // OK is set only when the insert finished without throwing.
      if (_ltraceState != null) _ltraceState.setStatus(SpanStatus.OK);
    } finally {
      // Ends the transaction and finishes the span whether the insert succeeded or failed.
      com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.endTransaction();
      if (_ltraceState != null) _ltraceState.finish();
    }
  }

  @Override
  public Object insert(final TrainingModule[] t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _ltraceState = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.TrainingModuleDao") : null;
        // There is no assertNotSuspendingTransaction call here, because this path is already run
        // through CoroutinesRoom.
        com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.beginTransaction();
        try {
          __insertionAdapterOfTrainingModule.insert(t);
          __db.setTransactionSuccessful();
          if (_ltraceState != null) _ltraceState.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } finally {
          com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.endTransaction();
          if (_ltraceState != null) _ltraceState.finish();
        }
      }
    }, continuation);
  }

  @Override
  public void syncDelete(final TrainingModule... t) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _ltraceState = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.TrainingModuleDao") : null;
    com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.assertNotSuspendingTransaction();
    com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity, all inside the transaction opened above.
      TrainingModuleDao_Impl.this.__deletionAdapterOfTrainingModule.handleMultiple(t);
      com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.setTransactionSuccessful();
      if (_ltraceState != null) _ltraceState.setStatus(SpanStatus.OK);
    } finally {
      com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.endTransaction();
      if (_ltraceState != null) _ltraceState.finish();
    }
  }

  @Override
  public Object delete(final TrainingModule[] t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _ltraceState = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.TrainingModuleDao") : null;
        com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.beginTransaction();
        try {
          __deletionAdapterOfTrainingModule.handleMultiple(t);
          __db.setTransactionSuccessful();
          if (_ltraceState != null) _ltraceState.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } finally {
          com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.endTransaction();
          if (_ltraceState != null) _ltraceState.finish();
        }
      }
    }, continuation);
  }

  @Override
  public void syncInsert(final List<TrainingModule> list) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _ltraceState = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.TrainingModuleDao") : null;
    com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.assertNotSuspendingTransaction();
    com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.beginTransaction();
    try {
      TrainingModuleDao_Impl.this.__insertionAdapterOfTrainingModule.insert(list);
      com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.setTransactionSuccessful();
      if (_ltraceState != null) _ltraceState.setStatus(SpanStatus.OK);
    } finally {
      com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.endTransaction();
      if (_ltraceState != null) _ltraceState.finish();
    }
  }

  @Override
  public Object insert(final List<TrainingModule> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _ltraceState = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.TrainingModuleDao") : null;
        com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.beginTransaction();
        try {
          __insertionAdapterOfTrainingModule.insert(list);
          __db.setTransactionSuccessful();
          if (_ltraceState != null) _ltraceState.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } finally {
          com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.endTransaction();
          if (_ltraceState != null) _ltraceState.finish();
        }
      }
    }, continuation);
  }

  @Override
  public void syncDelete(final List<TrainingModule> list) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _ltraceState = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.TrainingModuleDao") : null;
    com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.assertNotSuspendingTransaction();
    com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.beginTransaction();
    try {
      TrainingModuleDao_Impl.this.__deletionAdapterOfTrainingModule.handleMultiple(list);
      com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.setTransactionSuccessful();
      if (_ltraceState != null) _ltraceState.setStatus(SpanStatus.OK);
    } finally {
      com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.endTransaction();
      if (_ltraceState != null) _ltraceState.finish();
    }
  }

  @Override
  public Object delete(final List<TrainingModule> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _ltraceState = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.training.TrainingModuleDao") : null;
        com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.beginTransaction();
        try {
          __deletionAdapterOfTrainingModule.handleMultiple(list);
          __db.setTransactionSuccessful();
          if (_ltraceState != null) _ltraceState.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } finally {
          com.talsatro.base.api.models.training.TrainingModuleDao_Impl.this.__db.endTransaction();
          if (_ltraceState != null) _ltraceState.finish();
        }
      }
    }, continuation);
  }
}
