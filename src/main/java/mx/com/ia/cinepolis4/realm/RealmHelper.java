/*
 * Wraps one on-disk Realm database for transaction records. It is configured with a fixed file
 * name, schema module, migration and schema version. A single Realm instance is kept in a field
 * and reused. getTransactions opens it on demand, close needs a prior open, and deleteDB closes
 * the held instance before removing the file.
 */
package mx.com.ia.cinepolis4.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.TransactionsModule;
import mx.com.ia.cinepolis.core.utils.CrashlyticsController;

public class RealmHelper {

  private static final String REALM_NAME = "cinepolis.realm";
  /**
   * Raising this value makes Realm run the migration on the next open.
   */
  private static final int SCHEMA_VERSION = 5;
  private final RealmConfiguration realmConfig;
  private Realm realm;

  public RealmHelper() {
    realmConfig = new RealmConfiguration.Builder()
      .name(REALM_NAME)
      .modules(new TransactionsModule())
      .migration(new MigrationTransaction())
      .schemaVersion(SCHEMA_VERSION)
      .build();
  }

  public void open() {
    try {
      realm = Realm.getInstance(realmConfig);
    } catch (RealmMigrationNeededException e) {
      CrashlyticsController
        .writeCrashlyticsLog(1, "RealMigration", "Failed Realm Migration v4.5.0");
      // If migration fails, the file is deleted and recreated empty, so every stored transaction
      // is lost.
      Realm.deleteRealm(realmConfig);
      realm = Realm.getInstance(realmConfig);
    }
  }

  public void close() {
    // This needs a prior open, because realm is null until then.
    realm.close();
  }

  public ArrayList<Transaction> getTransactions() {
    ArrayList<Transaction> list = new ArrayList<>();
    // Opens an instance if none is open and leaves it open. The returned objects are managed Realm
    // objects, valid only while that instance stays open.
    if (realm == null || realm.isClosed()) {
      open();
    }
    RealmQuery<Transaction> query = realm.where(Transaction.class);
    RealmResults<Transaction> res = query.findAll();
    for (Transaction transaction : res) {
      list.add(transaction);
    }
    return list;
  }

  public void deleteDB() {
    if (realm != null) {
      close();
    }
    // Realm refuses to delete a file that has open instances, so the held one is closed first.
    Realm.deleteRealm(realmConfig);
  }
}
