package com.obmevik.emailavn.data.local;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.RequestCallback;
import unnamed.MultiTypeHolder;
import unnamed.EmailDao;
import unnamed.ListHolder2;
import unnamed.EmailDatabaseOpenHelperDelegate;
import unnamed.SignatureQueries;
import unnamed.SignatureStatements;
import unnamed.MailAccountHelper;
import unnamed.ConnectMessage;
import unnamed.DatabaseQueryHelper;
import unnamed.EmailDeleteDao;
import unnamed.EmailDeleteQueries;
import unnamed.EmailDeleteStatements;
import unnamed.RecentSearchDao;
import unnamed.OpenDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmailDatabase_Impl extends EmailDatabase {
  // These fields are volatile because the accessors below create them lazily with double-checked
  // locking. Each one is created at most once per database.
  public volatile MultiTypeHolder _accountDao;

  public volatile EmailDao _emailDao;

  public volatile ListHolder2 _contactDao;

  public volatile ConnectMessage _emailActionDao;

  public volatile MailAccountHelper _signatureDao;

  public volatile RecentSearchDao _recentSearchDao;

  public volatile EmailDeleteDao _emailDeleteDao;

  @Override
  public final OpenDelegate createOpenHelper() {
    return new EmailDatabaseOpenHelperDelegate(this);
  }

  @Override
  public final DatabaseQueryHelper createInvalidationTracker() {
    // Both maps are empty: no shadow tables and no views are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Changes are tracked for these eight tables, by name.
    return new DatabaseQueryHelper(this, _shadowTablesMap, _viewTables, "Account","Email","Contact","BlackContact","EmailDelete","EmailAction","Signature","RecentSearch");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // Every data access class maps to an empty list, so none requires a type converter.
    final HashMap _typeConvertersMap = new HashMap<>();
    final List _emptyList = Collections.EMPTY_LIST;
    _typeConvertersMap.put(MultiTypeHolder.class, _emptyList);
    _typeConvertersMap.put(ListHolder2.class, _emptyList);
    _typeConvertersMap.put(EmailDao.class, _emptyList);
    _typeConvertersMap.put(MailAccountHelper.class, _emptyList);
    _typeConvertersMap.put(ConnectMessage.class, _emptyList);
    _typeConvertersMap.put(RecentSearchDao.class, _emptyList);
    _typeConvertersMap.put(RequestCallback.class, _emptyList);
    _typeConvertersMap.put(EmailDeleteDao.class, _emptyList);
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations are returned.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final MultiTypeHolder accountDao() {
    // The unlocked read serves the common case. The second check inside the lock keeps two racing
    // threads from each creating an instance.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new MultiTypeHolder(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public final EmailDao emailDao() {
    if (_emailDao != null) {
      return _emailDao;
    } else {
      synchronized(this) {
        if(_emailDao == null) {
          _emailDao = new EmailDao(this);
        }
        return _emailDao;
      }
    }
  }

  @Override
  public final ListHolder2 contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ListHolder2(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public final ConnectMessage emailActionDao() {
    if (_emailActionDao != null) {
      return _emailActionDao;
    } else {
      synchronized(this) {
        if(_emailActionDao == null) {
          _emailActionDao = new ConnectMessage(this);
        }
        return _emailActionDao;
      }
    }
  }

  @Override
  public final MailAccountHelper signatureDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        if(_signatureDao == null) {
          // The fields are filled before the volatile write to _signatureDao. Because of that
          // order, a thread that reads the field never sees a half-built object.
          final MailAccountHelper _dao = new MailAccountHelper(0);
          _dao.database = this;
          _dao.queries = new SignatureQueries();
          _dao.statements = new SignatureStatements();
          _signatureDao = _dao;
        }
        return _signatureDao;
      }
    }
  }

  @Override
  public final RecentSearchDao recentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao(this);
        }
        return _recentSearchDao;
      }
    }
  }

  @Override
  public final EmailDeleteDao emailDeleteDao() {
    if (_emailDeleteDao != null) {
      return _emailDeleteDao;
    } else {
      synchronized(this) {
        if(_emailDeleteDao == null) {
          // Same order as the signature accessor: the object is filled first and published last
          // through the volatile field.
          final EmailDeleteDao _dao = new EmailDeleteDao(0);
          _dao.database = this;
          _dao.queries = new EmailDeleteQueries();
          _dao.statements = new EmailDeleteStatements();
          _emailDeleteDao = _dao;
        }
        return _emailDeleteDao;
      }
    }
  }
}
