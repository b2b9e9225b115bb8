/*
 * Room's concrete database class. Each DAO accessor creates its DAO on first use and caches it in
 * a volatile field, guarded by double-checked locking on this database. The same eight table names
 * are given to the invalidation tracker and to clearAllTables, so a new table must be added to
 * both lists. No type converters, auto-migration specs or auto-migrations are declared, and
 * opening the file is handed to EmailDatabaseOpenHelperDelegate.
 */
package com.obmevik.emailavn.data.local;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import unnamed.AccountDao;
import unnamed.BlackContactDao;
import unnamed.EmailActionDao;
import unnamed.EmailDao;
import unnamed.ListHolder2;
import unnamed.EmailDatabaseOpenHelperDelegate;
import unnamed.SignatureDao;
import unnamed.EmailDeleteDao;
import unnamed.RecentSearchDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmailDatabase_Impl extends EmailDatabase {
  // Null until accountDao first runs; volatile so the unlocked read in the accessor sees a fully
  // built DAO. The other DAO fields below follow the same rule.
  public volatile AccountDao _accountDao;

  public volatile EmailDao _emailDao;

  public volatile ListHolder2 _contactDao;

  public volatile EmailActionDao _emailActionDao;

  public volatile SignatureDao _signatureDao;

  public volatile RecentSearchDao _recentSearchDao;

  public volatile EmailDeleteDao _emailDeleteDao;

  public volatile BlackContactDao _blackContactDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    // The delegate receives this database; the comment on initOnOpen names this delegate as the
    // caller of that hook.
    return new EmailDatabaseOpenHelperDelegate(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so both maps stay empty and only the eight tables listed
    // below are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account","Email","Contact","BlackContact","EmailDelete","EmailAction","Signature","RecentSearch");
  }

  @Override
  public final void clearAllTables() {
    // Deletes the rows of all eight tables; false tells Room there are no foreign keys to account
    // for.
    super.performClear(false, "Account","Email","Contact","BlackContact","EmailDelete","EmailAction","Signature","RecentSearch");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // Each DAO maps to one shared empty list, meaning none of them needs a type converter.
    final HashMap _typeConvertersMap = new HashMap<>();
    final List _emptyList = Collections.EMPTY_LIST;
    _typeConvertersMap.put(AccountDao.class, _emptyList);
    _typeConvertersMap.put(ListHolder2.class, _emptyList);
    _typeConvertersMap.put(EmailDao.class, _emptyList);
    _typeConvertersMap.put(SignatureDao.class, _emptyList);
    _typeConvertersMap.put(EmailActionDao.class, _emptyList);
    _typeConvertersMap.put(RecentSearchDao.class, _emptyList);
    _typeConvertersMap.put(BlackContactDao.class, _emptyList);
    _typeConvertersMap.put(EmailDeleteDao.class, _emptyList);
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    // Empty, matching getAutoMigrations below: schema upgrades come only from the migrations
    // declared in EmailDatabase.
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final AccountDao accountDao() {
    // Fast path without a lock once the DAO exists.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      // Checks again under the lock so two threads racing here create only one AccountDao; every
      // accessor below repeats this pattern.
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao(this);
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
          // Same pattern, but contactDao builds and caches a ListHolder2.
          _contactDao = new ListHolder2(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public final EmailActionDao emailActionDao() {
    if (_emailActionDao != null) {
      return _emailActionDao;
    } else {
      synchronized(this) {
        if(_emailActionDao == null) {
          _emailActionDao = new EmailActionDao(this);
        }
        return _emailActionDao;
      }
    }
  }

  @Override
  public final SignatureDao signatureDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        if(_signatureDao == null) {
          _signatureDao = new SignatureDao(this);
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
          _emailDeleteDao = new EmailDeleteDao(this);
        }
        return _emailDeleteDao;
      }
    }
  }

  @Override
  public final BlackContactDao blackContactDao() {
    if (_blackContactDao != null) {
      return _blackContactDao;
    } else {
      synchronized(this) {
        if(_blackContactDao == null) {
          _blackContactDao = new BlackContactDao(this);
        }
        return _blackContactDao;
      }
    }
  }
}
