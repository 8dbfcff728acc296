package com.talsatro.base.api.models;

import Ad.a_2;

import Pe.j_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import oc.E_2;

import r3.g_2;
import r3.h_2;
import r3.m_2;
import r3.o_2;

import sc.d_2;

import z3.e_2;

/**
 * Implementation of DriverDocumentsDao over the single DriverDocument table. Every operation opens
 * a Sentry child span named "db.sql.room" only when a span is already active, so each later use of
 * that span is null-checked.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverDocumentsDao_Impl implements DriverDocumentsDao {
  private final m_2 __db;

  private final h_2<DriverDocument> __insertionAdapterOfDriverDocument;

  private final g_2<DriverDocument> __deletionAdapterOfDriverDocument;

  public DriverDocumentsDao_Impl(@NonNull final m_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverDocument = new h_2<DriverDocument>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row whose id already exists is overwritten instead of failing. The column order here
        // fixes the bind positions 1 to 7 used below, so both must change together.
        return "INSERT OR REPLACE INTO `DriverDocument` (`id`,`driver`,`documentType`,`expiration`,`imageUrl`,`sendNotification`,`authHeader`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final e_2 statement,
          @NonNull final DriverDocument entity) {
        // Positions are 1-based. id, driver and documentType are bound with no null check, unlike
        // the columns that follow.
        statement.y(1, entity.getId());
        statement.y(2, entity.getDriver());
        statement.y(3, entity.getDocumentType());
        // A null expiration takes the T0 branch, so h only ever receives a non-null string. The
        // same pattern covers imageUrl and authHeader.
        if (entity.getExpiration() == null) {
          statement.T0(4);
        } else {
          statement.h(4, entity.getExpiration());
        }
        if (entity.getImageUrl() == null) {
          statement.T0(5);
        } else {
          statement.h(5, entity.getImageUrl());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // null. The reading code treats any nonzero value as true, so a stored 2 reads back as
        // true.
        final Integer _tmp;
        if (entity.getSendNotification() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSendNotification() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.T0(6);
        } else {
          statement.y(6, _tmp);
        }
        if (entity.getAuthHeader() == null) {
          statement.T0(7);
        } else {
          statement.h(7, entity.getAuthHeader());
        }
      }
    };
    this.__deletionAdapterOfDriverDocument = new g_2<DriverDocument>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed entity are ignored. An id with
        // no row deletes nothing and raises no error.
        return "DELETE FROM `DriverDocument` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final e_2 statement,
          @NonNull final DriverDocument entity) {
        statement.y(1, entity.getId());
      }
    };
  }

  @Override
  public Object getDocuments(final d_2<? super List<DriverDocument>> continuation) {
    // There is no ORDER BY, so the query does not fix the order of the returned list.
    final String _sql = "SELECT * FROM DriverDocument";
    final o_2 _statement = o_2.d(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.g(__db, false, _cancellationSignal, new Callable<List<DriverDocument>>() {
      @Override
      @NonNull
      public List<DriverDocument> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        // The column indices are looked up by name once, before the loop. This means the physical
        // column order behind SELECT * does not matter.
        final Cursor _cursor = N6.h_2.n(__db, _statement, false);
        try {
          final int _cursorIndexOfId = j_2.o(_cursor, "id");
          final int _cursorIndexOfDriver = j_2.o(_cursor, "driver");
          final int _cursorIndexOfDocumentType = j_2.o(_cursor, "documentType");
          final int _cursorIndexOfExpiration = j_2.o(_cursor, "expiration");
          final int _cursorIndexOfImageUrl = j_2.o(_cursor, "imageUrl");
          final int _cursorIndexOfSendNotification = j_2.o(_cursor, "sendNotification");
          final int _cursorIndexOfAuthHeader = j_2.o(_cursor, "authHeader");
          // The list is presized from the row count. An empty table gives an empty list, never
          // null.
          final List<DriverDocument> _result = new ArrayList<DriverDocument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDriver;
            _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
            final int _tmpDocumentType;
            _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
            final String _tmpExpiration;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmpExpiration = null;
            } else {
              _tmpExpiration = _cursor.getString(_cursorIndexOfExpiration);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Boolean _tmpSendNotification;
            final Integer _tmp;
            // getInt alone cannot tell a NULL apart from a stored 0. Without the isNull check, an
            // unknown flag would turn into false.
            if (_cursor.isNull(_cursorIndexOfSendNotification)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSendNotification);
            }
            _tmpSendNotification = _tmp == null ? null : _tmp != 0;
            final String _tmpAuthHeader;
            if (_cursor.isNull(_cursorIndexOfAuthHeader)) {
              _tmpAuthHeader = null;
            } else {
              _tmpAuthHeader = _cursor.getString(_cursorIndexOfAuthHeader);
            }
            _result.add(new DriverDocument(_tmpId,_tmpDriver,_tmpDocumentType,_tmpExpiration,_tmpImageUrl,_tmpSendNotification,_tmpAuthHeader));
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
          // This sits in the finally block, so it runs after the single read even if reading
          // throws.
          _statement.m();
        }
      }
    }, continuation);
  }

  @Override
  public de.i<List<DriverDocument>> listenToDocuments() {
    final String _sql = "SELECT * FROM DriverDocument";
    final o_2 _statement = o_2.d(0, _sql);
    // The table array names only DriverDocument, the one table this query reads. Keep it in step
    // with the FROM clause.
    return a_2.e(__db, false, new String[]{"DriverDocument"}, new Callable<List<DriverDocument>>() {
      @Override
      @NonNull
      public List<DriverDocument> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        final Cursor _cursor = N6.h_2.n(__db, _statement, false);
        try {
          final int _cursorIndexOfId = j_2.o(_cursor, "id");
          final int _cursorIndexOfDriver = j_2.o(_cursor, "driver");
          final int _cursorIndexOfDocumentType = j_2.o(_cursor, "documentType");
          final int _cursorIndexOfExpiration = j_2.o(_cursor, "expiration");
          final int _cursorIndexOfImageUrl = j_2.o(_cursor, "imageUrl");
          final int _cursorIndexOfSendNotification = j_2.o(_cursor, "sendNotification");
          final int _cursorIndexOfAuthHeader = j_2.o(_cursor, "authHeader");
          final List<DriverDocument> _result = new ArrayList<DriverDocument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDriver;
            _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
            final int _tmpDocumentType;
            _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
            final String _tmpExpiration;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmpExpiration = null;
            } else {
              _tmpExpiration = _cursor.getString(_cursorIndexOfExpiration);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Boolean _tmpSendNotification;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSendNotification)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSendNotification);
            }
            _tmpSendNotification = _tmp == null ? null : _tmp != 0;
            final String _tmpAuthHeader;
            if (_cursor.isNull(_cursorIndexOfAuthHeader)) {
              _tmpAuthHeader = null;
            } else {
              _tmpAuthHeader = _cursor.getString(_cursorIndexOfAuthHeader);
            }
            _result.add(new DriverDocument(_tmpId,_tmpDriver,_tmpDocumentType,_tmpExpiration,_tmpImageUrl,_tmpSendNotification,_tmpAuthHeader));
          }
          // Unlike getDocuments, this finally leaves _statement alone. It is passed to m() only
          // from finalize below, so the same statement stays usable across calls.
          return _result;
        } finally {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }

      // Releases the query when this callable is garbage collected.
      @Override
      public void finalize() {
        _statement.m();
      }
    });
  }

  // All documents are deleted inside one c()/k() bracket rather than one bracket per row.
  @Override
  public Object delete(final DriverDocument[] documents, final d_2<? super E_2> continuation) {
    return a_2.f(__db, new Callable<E_2>() {
      @Override
      @NonNull
      public E_2 call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        // c() runs before try, so the k() in finally is reached only once c() has returned.
        __db.c();
        try {
          __deletionAdapterOfDriverDocument.handleMultiple(documents);
          // If the adapter call throws, p() is skipped and the span status is never set to OK. k()
          // and finish() still run.
          __db.p();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.setStatus(SpanStatus.OK);
          }
          // E_2.a is the only value returned; the result carries no count of affected rows.
          return E_2.a;
        } finally {
          __db.k();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final DriverDocument[] documents, final d_2<? super E_2> continuation) {
    return a_2.f(__db, new Callable<E_2>() {
      @Override
      @NonNull
      public E_2 call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        __db.c();
        try {
          __insertionAdapterOfDriverDocument.insert(documents);
          __db.p();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.setStatus(SpanStatus.OK);
          }
          return E_2.a;
        } finally {
          __db.k();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // This runs directly on the calling thread. It also calls b() before c(), which the
  // continuation-based versions do not.
  @Override
  public void syncDelete(final DriverDocument... documents) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfDriverDocument.handleMultiple(documents);
      __db.p();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.k();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  @Override
  public void syncInsert(final DriverDocument... documents) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfDriverDocument.insert(documents);
      __db.p();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.k();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  @Override
  public Object delete(final List<? extends DriverDocument> documents,
      final d_2<? super E_2> continuation) {
    return a_2.f(__db, new Callable<E_2>() {
      @Override
      @NonNull
      public E_2 call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        __db.c();
        try {
          __deletionAdapterOfDriverDocument.handleMultiple(documents);
          __db.p();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.setStatus(SpanStatus.OK);
          }
          return E_2.a;
        } finally {
          __db.k();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DriverDocument> documents,
      final d_2<? super E_2> continuation) {
    return a_2.f(__db, new Callable<E_2>() {
      @Override
      @NonNull
      public E_2 call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        __db.c();
        try {
          __insertionAdapterOfDriverDocument.insert(documents);
          __db.p();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.setStatus(SpanStatus.OK);
          }
          return E_2.a;
        } finally {
          __db.k();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public void syncDelete(final List<? extends DriverDocument> documents) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfDriverDocument.handleMultiple(documents);
      __db.p();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.k();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  @Override
  public void syncInsert(final List<? extends DriverDocument> documents) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfDriverDocument.insert(documents);
      __db.p();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.k();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps inline to a primitive, String or Boolean.
    return Collections.emptyList();
  }
}
