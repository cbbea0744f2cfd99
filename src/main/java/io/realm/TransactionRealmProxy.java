/*
 * Backs a managed Transaction with one row of the class_Transaction table. Each
 * realmGet$/realmSet$ accessor reads or writes that row through a ProxyState and the column
 * indices in TransactionColumnInfo, and the tickets accessor exposes the row's link list of Boleto
 * rows. realm$injectObjectContext fills proxyState and columnInfo from the thread's
 * BaseRealm.objectContext, so a caller sets that context, constructs the proxy, then clears it, as
 * createOrUpdateUsingJsonObject and copyOrUpdate do. The static methods move data in and out by
 * the String primary key id: from JSON objects or streams, by copy, copyOrUpdate and update, by
 * native-pointer insert and insertOrUpdate, and back out through createDetachedCopy. Nested Boleto
 * work goes to BoletoRealmProxy with a shared cache, so a Boleto already in the cache is linked by
 * its recorded row instead of being handled again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.Transaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Transaction so a managed instance can be used wherever a Transaction is expected. Every
 * realmGet$/realmSet$ accessor is overridden to go to the bound database row through proxyState,
 * never to Java fields. The class also implements RealmObjectProxy, so realmGet$proxyState is
 * available to code that holds the object only as a RealmModel.
 */
@SuppressWarnings("all")
public class TransactionRealmProxy extends Transaction
  implements RealmObjectProxy, TransactionRealmProxyInterface {

    /**
     * Maps each Transaction property to its column index in an open table, and each proxy reads
     * every column position from here. The instance must therefore describe the same table as the
     * proxy's row. In this file, instances are built by validateTable and by copy(boolean).
     */
    static final class TransactionColumnInfo extends ColumnInfo {
        /**
         * One long per property, in the same order as FIELD_NAMES. Each holds whatever index
         * addColumnDetails returned for that name in the given table, not a fixed position, so the
         * real column order of the file decides the values.
         */
        long reservationDateIndex;
        long movieIDIndex;
        long movieNameIndex;
        long posterIndex;
        long cinemaNameIndex;
        long cinemaVistaIdIndex;
        long showtimeIDIndex;
        long showtimeIndex;
        long screenIndex;
        /**
         * Index of the LIST column that links to Boleto rows. It is read through getLinkList or
         * nativeGetLinkView rather than through a scalar getter.
         */
        long ticketsIndex;
        long seatsIndex;
        long totalIndex;
        long bookingIdIndex;
        long bookingNumberIndex;
        long transactionNumberIndex;
        long paymentMethodIndex;
        long currentCountryIndex;
        long typeOrderIndex;
        long subtotalIndex;
        long serviceChargeIndex;
        long iconFormatIndex;
        long formatNameIndex;
        long fullFormatNameIndex;
        long languageIndex;
        long isInvoicingIndex;
        long totalPointsIndex;
        long googleWalletSavedIndex;
        long sessionIdIndex;
        /**
         * Primary key column. validateTable requires table.getPrimaryKey() to equal this index,
         * and every lookup by id in this class goes through the table's primary key column.
         */
        long idIndex;

        /**
         * Resolves each of the 29 property names against the given table and keeps the returned
         * index. The 29 passed to super equals the number of addColumnDetails calls below, so a
         * new property needs a call here, a field above and a larger count.
         */
        TransactionColumnInfo(SharedRealm sharedRealm, Table table) {
            super(29);
            this.reservationDateIndex = addColumnDetails(table, "reservationDate", RealmFieldType.STRING);
            this.movieIDIndex = addColumnDetails(table, "movieID", RealmFieldType.STRING);
            this.movieNameIndex = addColumnDetails(table, "movieName", RealmFieldType.STRING);
            this.posterIndex = addColumnDetails(table, "poster", RealmFieldType.STRING);
            this.cinemaNameIndex = addColumnDetails(table, "cinemaName", RealmFieldType.STRING);
            this.cinemaVistaIdIndex = addColumnDetails(table, "cinemaVistaId", RealmFieldType.STRING);
            this.showtimeIDIndex = addColumnDetails(table, "showtimeID", RealmFieldType.STRING);
            this.showtimeIndex = addColumnDetails(table, "showtime", RealmFieldType.STRING);
            this.screenIndex = addColumnDetails(table, "screen", RealmFieldType.INTEGER);
            this.ticketsIndex = addColumnDetails(table, "tickets", RealmFieldType.LIST);
            this.seatsIndex = addColumnDetails(table, "seats", RealmFieldType.STRING);
            this.totalIndex = addColumnDetails(table, "total", RealmFieldType.INTEGER);
            this.bookingIdIndex = addColumnDetails(table, "bookingId", RealmFieldType.STRING);
            this.bookingNumberIndex = addColumnDetails(table, "bookingNumber", RealmFieldType.STRING);
            this.transactionNumberIndex = addColumnDetails(table, "transactionNumber", RealmFieldType.STRING);
            this.paymentMethodIndex = addColumnDetails(table, "paymentMethod", RealmFieldType.STRING);
            this.currentCountryIndex = addColumnDetails(table, "currentCountry", RealmFieldType.STRING);
            this.typeOrderIndex = addColumnDetails(table, "typeOrder", RealmFieldType.STRING);
            this.subtotalIndex = addColumnDetails(table, "subtotal", RealmFieldType.INTEGER);
            this.serviceChargeIndex = addColumnDetails(table, "serviceCharge", RealmFieldType.INTEGER);
            this.iconFormatIndex = addColumnDetails(table, "iconFormat", RealmFieldType.STRING);
            this.formatNameIndex = addColumnDetails(table, "formatName", RealmFieldType.STRING);
            this.fullFormatNameIndex = addColumnDetails(table, "fullFormatName", RealmFieldType.STRING);
            this.languageIndex = addColumnDetails(table, "language", RealmFieldType.STRING);
            this.isInvoicingIndex = addColumnDetails(table, "isInvoicing", RealmFieldType.BOOLEAN);
            this.totalPointsIndex = addColumnDetails(table, "totalPoints", RealmFieldType.DOUBLE);
            this.googleWalletSavedIndex = addColumnDetails(table, "googleWalletSaved", RealmFieldType.BOOLEAN);
            this.sessionIdIndex = addColumnDetails(table, "sessionId", RealmFieldType.STRING);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
        }

        /**
         * Builds a copy of another column map with the chosen mutability, then transfers the 29
         * indices through copy(src, this). src must be a TransactionColumnInfo, or the cast in
         * copy throws ClassCastException.
         */
        TransactionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance that carries the same indices, with the mutability chosen by the
         * caller.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TransactionColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index field of dst with the matching field of src. Both are cast to
         * TransactionColumnInfo, so passing another model's ColumnInfo throws ClassCastException.
         * A field left out here keeps whatever dst held, which is 0 in a fresh copy, and would
         * point accessors at column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TransactionColumnInfo src = (TransactionColumnInfo) rawSrc;
            final TransactionColumnInfo dst = (TransactionColumnInfo) rawDst;
            dst.reservationDateIndex = src.reservationDateIndex;
            dst.movieIDIndex = src.movieIDIndex;
            dst.movieNameIndex = src.movieNameIndex;
            dst.posterIndex = src.posterIndex;
            dst.cinemaNameIndex = src.cinemaNameIndex;
            dst.cinemaVistaIdIndex = src.cinemaVistaIdIndex;
            dst.showtimeIDIndex = src.showtimeIDIndex;
            dst.showtimeIndex = src.showtimeIndex;
            dst.screenIndex = src.screenIndex;
            dst.ticketsIndex = src.ticketsIndex;
            dst.seatsIndex = src.seatsIndex;
            dst.totalIndex = src.totalIndex;
            dst.bookingIdIndex = src.bookingIdIndex;
            dst.bookingNumberIndex = src.bookingNumberIndex;
            dst.transactionNumberIndex = src.transactionNumberIndex;
            dst.paymentMethodIndex = src.paymentMethodIndex;
            dst.currentCountryIndex = src.currentCountryIndex;
            dst.typeOrderIndex = src.typeOrderIndex;
            dst.subtotalIndex = src.subtotalIndex;
            dst.serviceChargeIndex = src.serviceChargeIndex;
            dst.iconFormatIndex = src.iconFormatIndex;
            dst.formatNameIndex = src.formatNameIndex;
            dst.fullFormatNameIndex = src.fullFormatNameIndex;
            dst.languageIndex = src.languageIndex;
            dst.isInvoicingIndex = src.isInvoicingIndex;
            dst.totalPointsIndex = src.totalPointsIndex;
            dst.googleWalletSavedIndex = src.googleWalletSavedIndex;
            dst.sessionIdIndex = src.sessionIdIndex;
            dst.idIndex = src.idIndex;
        }
    }

    /**
     * Built once when the class loads. Static initializers run in text order, so this value exists
     * before the FIELD_NAMES block runs, and building it does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in declaration order. They are wrapped unmodifiable in the static block, so
     * getFieldNames can return this one list to every caller; a write through it throws
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("reservationDate");
        fieldNames.add("movieID");
        fieldNames.add("movieName");
        fieldNames.add("poster");
        fieldNames.add("cinemaName");
        fieldNames.add("cinemaVistaId");
        fieldNames.add("showtimeID");
        fieldNames.add("showtime");
        fieldNames.add("screen");
        fieldNames.add("tickets");
        fieldNames.add("seats");
        fieldNames.add("total");
        fieldNames.add("bookingId");
        fieldNames.add("bookingNumber");
        fieldNames.add("transactionNumber");
        fieldNames.add("paymentMethod");
        fieldNames.add("currentCountry");
        fieldNames.add("typeOrder");
        fieldNames.add("subtotal");
        fieldNames.add("serviceCharge");
        fieldNames.add("iconFormat");
        fieldNames.add("formatName");
        fieldNames.add("fullFormatName");
        fieldNames.add("language");
        fieldNames.add("isInvoicing");
        fieldNames.add("totalPoints");
        fieldNames.add("googleWalletSaved");
        fieldNames.add("sessionId");
        fieldNames.add("id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only by realm$injectObjectContext. It is null before that, so any accessor called
     * earlier fails with NullPointerException.
     */
    private TransactionColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, its Row, the flag that says whether default values are accepted,
     * and the excluded field names. Every accessor reads its row and realm from here.
     */
    private ProxyState<Transaction> proxyState;
    /**
     * Created lazily by realmGet$tickets around the row's tickets link view. Once built, the same
     * RealmList instance is returned on every later call.
     */
    private RealmList<Boleto> ticketsRealmList;

    /**
     * Marks construction finished, so from then on the setters skip their under-construction
     * branch and write through the Row. proxyState must already be set by
     * realm$injectObjectContext, or this line throws NullPointerException. That is why callers
     * fill BaseRealm.objectContext before new TransactionRealmProxy() and clear it afterwards.
     */
    TransactionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the column map, realm, row, default-value flag and excluded fields that the caller
     * stored in the thread-local BaseRealm.objectContext into a new ProxyState. Because of the
     * early return, a second call does nothing and the first bound row is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must already be set on this thread. In this file it is set inside a try
        // block and cleared in finally around the constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TransactionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Transaction>(this);
        // The order matters: ProxyState is created with this proxy as its owner first, then given
        // the realm and row, which every accessor reads later.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, every setter except realmSet$id ignores the values written
        // while the object is still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Calls checkIfValid on the owning Realm, then reads the string at reservationDateIndex from
     * the bound row. A null column comes back as null, which the nullable check in validateTable
     * allows.
     */
    @Override
    public String realmGet$reservationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reservationDateIndex);
    }

    /**
     * Has two paths. While the object is under construction, the value is written through the
     * row's Table with a trailing true flag, or dropped if the context refused default values.
     * After construction it goes through the Row, after checkIfValid. In both paths null becomes
     * setNull instead of setString.
     */
    @Override
    public void realmSet$reservationDate(String value) {
        // isUnderConstruction stays true until the constructor calls setConstructionFinished, so
        // only writes made during object creation take this branch.
        if (proxyState.isUnderConstruction()) {
            // copy() creates rows with default values refused, so in that flow any value set
            // during construction is discarded here and the fields are copied afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch skips checkIfValid and writes through row.getTable() with
            // the row's index instead of through the Row itself.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reservationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.reservationDateIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction, the Realm is checked before the write, so a setter call on a
        // closed Realm fails before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reservationDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reservationDateIndex, value);
    }

    /**
     * Same read path as realmGet$reservationDate: a validity check, then the string at
     * movieIDIndex, with null returned as null.
     */
    @Override
    public String realmGet$movieID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.movieIDIndex);
    }

    /**
     * Follows the reservationDate setter. When the object is under construction and default values
     * are refused, it returns without writing, so the column keeps the value the new row started
     * with.
     */
    @Override
    public void realmSet$movieID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.movieIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.movieIDIndex, value);
    }

    /**
     * Reads movieName from its column after the validity check; a null value passes through
     * unchanged.
     */
    @Override
    public String realmGet$movieName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.movieNameIndex);
    }

    /**
     * Writes movieName with the two-path pattern. null clears the column in either path, and
     * outside construction a closed Realm fails in checkIfValid first.
     */
    @Override
    public void realmSet$movieName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.movieNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.movieNameIndex, value);
    }

    /**
     * Returns the poster string stored in the row, or null when the column holds null.
     */
    @Override
    public String realmGet$poster() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.posterIndex);
    }

    /**
     * Setter for poster. During construction it writes through the Table with the trailing true
     * flag; after construction it writes through the Row.
     */
    @Override
    public void realmSet$poster(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.posterIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.posterIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.posterIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.posterIndex, value);
    }

    /**
     * Reads cinemaName after checkIfValid. The index comes from columnInfo, so it follows the
     * file's actual column layout.
     */
    @Override
    public String realmGet$cinemaName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cinemaNameIndex);
    }

    /**
     * Writes cinemaName. null goes to setNull on whichever path is taken, never to setString.
     */
    @Override
    public void realmSet$cinemaName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cinemaNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cinemaNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cinemaNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cinemaNameIndex, value);
    }

    /**
     * Returns the cinemaVistaId column as a String, null included.
     */
    @Override
    public String realmGet$cinemaVistaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cinemaVistaIdIndex);
    }

    /**
     * Setter for cinemaVistaId with the same construction and post-construction branches as the
     * other String setters.
     */
    @Override
    public void realmSet$cinemaVistaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cinemaVistaIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cinemaVistaIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cinemaVistaIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cinemaVistaIdIndex, value);
    }

    /**
     * Reads showtimeID after the validity check.
     */
    @Override
    public String realmGet$showtimeID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.showtimeIDIndex);
    }

    /**
     * Writes showtimeID. Under construction with default values refused, the call returns
     * immediately.
     */
    @Override
    public void realmSet$showtimeID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showtimeIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.showtimeIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showtimeIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.showtimeIDIndex, value);
    }

    /**
     * Reads showtime from its own column, which is separate from showtimeID.
     */
    @Override
    public String realmGet$showtime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.showtimeIndex);
    }

    /**
     * Writes showtime on the construction path or the Row path. A null value clears the column.
     */
    @Override
    public void realmSet$showtime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showtimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.showtimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showtimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.showtimeIndex, value);
    }

    /**
     * Reads the INTEGER column as a long and narrows it to int. Values written through
     * realmSet$screen always fit; a larger stored value would wrap, so for example 2147483648
     * would read back as -2147483648.
     */
    @Override
    public int realmGet$screen() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.screenIndex);
    }

    /**
     * Has no null branch, because screen is a primitive column that validateTable requires to be
     * non-nullable. The int is widened to long for storage.
     */
    @Override
    public void realmSet$screen(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.screenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.screenIndex, value);
    }

    /**
     * Returns a live RealmList over the row's links. The validity check runs on every call,
     * including calls that return the cached list.
     */
    @Override
    public RealmList<Boleto> realmGet$tickets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ticketsRealmList != null) {
            return ticketsRealmList;
        } else {
            // getLinkList gives the link view of this row's tickets column, and the RealmList
            // built on it reads through that view. Caching the wrapper therefore does not freeze
            // its contents.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.ticketsIndex);
            ticketsRealmList = new RealmList<Boleto>(Boleto.class, linkView, proxyState.getRealm$realm());
            return ticketsRealmList;
        }
    }

    /**
     * Replaces the whole tickets list. During construction, an unmanaged list is first turned into
     * managed Boleto rows. Then, on both paths, the existing links are cleared and each element is
     * linked by its row index after being checked.
     */
    @Override
    public void realmSet$tickets(RealmList<Boleto> value) {
        // Under construction, the call is dropped when default values are refused or when tickets
        // is in the excluded fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds tickets to excludeFields when the JSON has that
            // key, so no default list is written while the row is created; the JSON array fills it
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("tickets")) {
                return;
            }
            // An unmanaged list may hold unmanaged Boleto objects, which cannot be linked. Each
            // unmanaged item is replaced by the result of copyToRealm, while null and already
            // managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy lives in a typed Realm, because copyToRealm is called
                // on Realm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Boleto> original = value;
                value = new RealmList<Boleto>();
                for (Boleto item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch has no return at its end, so both paths fall through to here.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.ticketsIndex);
        // Clearing first means the call replaces rather than appends; a null value leaves the list
        // empty.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // A link stores a row index, so only managed objects that are still valid can be
            // linked.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares the Realm instances by reference. An element managed by any other Realm
            // instance is rejected, whatever file that instance has open.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target's row index is stored in the link view; the Boleto object itself is
            // not kept.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the seats string; a null column gives null.
     */
    @Override
    public String realmGet$seats() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seatsIndex);
    }

    /**
     * Writes seats with the usual two paths. A null value is written as a null column rather than
     * as an empty string.
     */
    @Override
    public void realmSet$seats(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seatsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.seatsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seatsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seatsIndex, value);
    }

    /**
     * Reads total as a long. The cast is a no-op because the column is read as a long already.
     */
    @Override
    public long realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalIndex);
    }

    /**
     * total is a non-nullable INTEGER column, so the setter has no null case. Under construction
     * the write goes through the Table unless default values are refused.
     */
    @Override
    public void realmSet$total(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalIndex, value);
    }

    /**
     * Reads bookingId from its column after checkIfValid.
     */
    @Override
    public String realmGet$bookingId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bookingIdIndex);
    }

    /**
     * Writes bookingId. A null value clears the column on either path.
     */
    @Override
    public void realmSet$bookingId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookingIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bookingIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookingIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bookingIdIndex, value);
    }

    /**
     * Returns bookingNumber, which is a separate column from bookingId.
     */
    @Override
    public String realmGet$bookingNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bookingNumberIndex);
    }

    /**
     * Setter for bookingNumber using the same construction check and null handling as the other
     * String setters.
     */
    @Override
    public void realmSet$bookingNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookingNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bookingNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookingNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bookingNumberIndex, value);
    }

    /**
     * Reads transactionNumber after the validity check.
     */
    @Override
    public String realmGet$transactionNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.transactionNumberIndex);
    }

    /**
     * Writes transactionNumber. The construction path skips checkIfValid and writes through the
     * Table with the trailing true flag.
     */
    @Override
    public void realmSet$transactionNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transactionNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.transactionNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transactionNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transactionNumberIndex, value);
    }

    /**
     * Returns the stored paymentMethod string or null.
     */
    @Override
    public String realmGet$paymentMethod() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paymentMethodIndex);
    }

    /**
     * Writes paymentMethod. If default values are refused during construction, the value is
     * discarded.
     */
    @Override
    public void realmSet$paymentMethod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentMethodIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.paymentMethodIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentMethodIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paymentMethodIndex, value);
    }

    /**
     * Reads currentCountry after checkIfValid.
     */
    @Override
    public String realmGet$currentCountry() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currentCountryIndex);
    }

    /**
     * Setter for currentCountry. null maps to setNull on the Row after construction, or to
     * Table.setNull during it.
     */
    @Override
    public void realmSet$currentCountry(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentCountryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.currentCountryIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentCountryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currentCountryIndex, value);
    }

    /**
     * Returns typeOrder as stored, null included.
     */
    @Override
    public String realmGet$typeOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeOrderIndex);
    }

    /**
     * Writes typeOrder through the same two branches as the other String setters.
     */
    @Override
    public void realmSet$typeOrder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeOrderIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeOrderIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeOrderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeOrderIndex, value);
    }

    /**
     * Reads subtotal as a long from its non-nullable INTEGER column.
     */
    @Override
    public long realmGet$subtotal() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.subtotalIndex);
    }

    /**
     * Has no null case, because validateTable requires the subtotal column to reject null. The
     * long is stored unchanged.
     */
    @Override
    public void realmSet$subtotal(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subtotalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subtotalIndex, value);
    }

    /**
     * Returns serviceCharge as a long.
     */
    @Override
    public long realmGet$serviceCharge() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serviceChargeIndex);
    }

    /**
     * Writes serviceCharge. Under construction it uses Table.setLong with the trailing true flag;
     * afterwards it uses Row.setLong after checkIfValid.
     */
    @Override
    public void realmSet$serviceCharge(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.serviceChargeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serviceChargeIndex, value);
    }

    /**
     * Reads iconFormat after the validity check.
     */
    @Override
    public String realmGet$iconFormat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconFormatIndex);
    }

    /**
     * Writes iconFormat; a null value clears the column.
     */
    @Override
    public void realmSet$iconFormat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconFormatIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconFormatIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconFormatIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconFormatIndex, value);
    }

    /**
     * Returns formatName from its column.
     */
    @Override
    public String realmGet$formatName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formatNameIndex);
    }

    /**
     * Setter for formatName with the usual construction check and null handling.
     */
    @Override
    public void realmSet$formatName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formatNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.formatNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formatNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.formatNameIndex, value);
    }

    /**
     * Reads fullFormatName, which is stored in a separate column from formatName.
     */
    @Override
    public String realmGet$fullFormatName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fullFormatNameIndex);
    }

    /**
     * Writes fullFormatName through one of the two paths chosen by isUnderConstruction.
     */
    @Override
    public void realmSet$fullFormatName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fullFormatNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fullFormatNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fullFormatNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fullFormatNameIndex, value);
    }

    /**
     * Returns the language string or null.
     */
    @Override
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageIndex);
    }

    /**
     * Writes language. When default values are refused during construction, nothing is stored.
     */
    @Override
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.languageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.languageIndex, value);
    }

    /**
     * Reads the BOOLEAN column isInvoicing, which is non-nullable, so there is always a value to
     * return.
     */
    @Override
    public boolean realmGet$isInvoicing() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isInvoicingIndex);
    }

    /**
     * Writes isInvoicing. There is no null case, because the primitive boolean cannot hold one.
     */
    @Override
    public void realmSet$isInvoicing(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isInvoicingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isInvoicingIndex, value);
    }

    /**
     * Reads totalPoints from its DOUBLE column, which validateTable requires to be non-nullable.
     */
    @Override
    public double realmGet$totalPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPointsIndex);
    }

    /**
     * Writes totalPoints through Table.setDouble during construction, or Row.setDouble afterwards.
     */
    @Override
    public void realmSet$totalPoints(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalPointsIndex, value);
    }

    /**
     * Reads googleWalletSaved as a primitive boolean.
     */
    @Override
    public boolean realmGet$googleWalletSaved() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.googleWalletSavedIndex);
    }

    /**
     * Writes googleWalletSaved. Like the other primitive setters, it has no null branch.
     */
    @Override
    public void realmSet$googleWalletSaved(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.googleWalletSavedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.googleWalletSavedIndex, value);
    }

    /**
     * Reads sessionId after the validity check.
     */
    @Override
    public String realmGet$sessionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sessionIdIndex);
    }

    /**
     * Writes sessionId. It is the last String setter and follows the same two-path pattern.
     */
    @Override
    public void realmSet$sessionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sessionIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sessionIdIndex, value);
    }

    /**
     * Reads the primary key string. The value is fixed when the row is created and cannot be
     * changed through this proxy.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * A primary key write is never applied. During construction the value is dropped; afterwards
     * the call checks validity and then always throws RealmException. The key is set when the row
     * is created, by createObjectInternal or OsObject.createRowWithPrimaryKey, which is why copy
     * and update never call this setter.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // checkIfValid runs first, so a call on an object that is no longer valid reports that
        // failure instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Declares the 29 properties of the Transaction class in declaration order. Across the calls,
     * the first two flags are true only for id, and the last flag is true only for the seven
     * primitive properties. That matches validateTable: id is the primary key with a search index,
     * primitives must be non-nullable, and String columns must be nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Transaction");
        builder.addProperty("reservationDate", RealmFieldType.STRING, false, false, false);
        builder.addProperty("movieID", RealmFieldType.STRING, false, false, false);
        builder.addProperty("movieName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("poster", RealmFieldType.STRING, false, false, false);
        builder.addProperty("cinemaName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("cinemaVistaId", RealmFieldType.STRING, false, false, false);
        builder.addProperty("showtimeID", RealmFieldType.STRING, false, false, false);
        builder.addProperty("showtime", RealmFieldType.STRING, false, false, false);
        // screen is the first property with the last flag true, one of the seven primitive columns
        // that validateTable requires to reject null.
        builder.addProperty("screen", RealmFieldType.INTEGER, false, false, true);
        // tickets is declared as a LIST link to the Boleto class, which matches the class_Boleto
        // table that validateTable looks for.
        builder.addLinkedProperty("tickets", RealmFieldType.LIST, "Boleto");
        builder.addProperty("seats", RealmFieldType.STRING, false, false, false);
        builder.addProperty("total", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("bookingId", RealmFieldType.STRING, false, false, false);
        builder.addProperty("bookingNumber", RealmFieldType.STRING, false, false, false);
        builder.addProperty("transactionNumber", RealmFieldType.STRING, false, false, false);
        builder.addProperty("paymentMethod", RealmFieldType.STRING, false, false, false);
        builder.addProperty("currentCountry", RealmFieldType.STRING, false, false, false);
        builder.addProperty("typeOrder", RealmFieldType.STRING, false, false, false);
        builder.addProperty("subtotal", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("serviceCharge", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("iconFormat", RealmFieldType.STRING, false, false, false);
        builder.addProperty("formatName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("fullFormatName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("language", RealmFieldType.STRING, false, false, false);
        builder.addProperty("isInvoicing", RealmFieldType.BOOLEAN, false, false, true);
        builder.addProperty("totalPoints", RealmFieldType.DOUBLE, false, false, true);
        builder.addProperty("googleWalletSaved", RealmFieldType.BOOLEAN, false, false, true);
        builder.addProperty("sessionId", RealmFieldType.STRING, false, false, false);
        // id is the only property with the first two flags true. Its last flag is false like the
        // other String properties, which matches validateTable requiring id's column to be
        // nullable.
        builder.addProperty("id", RealmFieldType.STRING, true, true, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded; every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing file's class_Transaction table against the expected shape and returns the
     * column map to use with it. Every mismatch throws RealmMigrationNeededException carrying the
     * file path, so the first failing check ends validation. allowExtraColumns relaxes only the
     * column count; each expected column must still exist with the right type and nullability.
     */
    public static TransactionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Table names carry the class_ prefix. Without the table, none of the later checks can
        // run.
        if (!sharedRealm.hasTable("class_Transaction")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Transaction' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Transaction");
        final long columnCount = table.getColumnCount();
        // For example, 27 columns throws "less than expected"; 31 columns with allowExtraColumns
        // true only logs at debug level and continues; 31 columns with it false throws.
        if (columnCount != 29) {
            if (columnCount < 29) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 29 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 29 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 29 but was " + columnCount);
            }
        }
        // Maps the name to the type of every column, extra columns included, so each property
        // below is found by name rather than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability checks ask the table about
        // the indices this map records.
        final TransactionColumnInfo columnInfo = new TransactionColumnInfo(sharedRealm, table);

        // Checked before any single field. The table must have a primary key, and that key must be
        // on the id column; a key on another column throws with that column's name in the message.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        // Each String property passes the same three checks: present by name, stored as STRING,
        // and nullable, because the Java field is a reference that may be null.
        if (!columnTypes.containsKey("reservationDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'reservationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reservationDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'reservationDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.reservationDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'reservationDate' is required. Either set @Required to field 'reservationDate' or migrate using RealmObjectSchema.setNullable().");
        }

        // movieID is checked the same way as reservationDate: existence, STRING type, then
        // nullability through its index.
        if (!columnTypes.containsKey("movieID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'movieID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("movieID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'movieID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.movieIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'movieID' is required. Either set @Required to field 'movieID' or migrate using RealmObjectSchema.setNullable().");
        }

        // movieName gets the three String checks.
        if (!columnTypes.containsKey("movieName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'movieName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("movieName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'movieName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.movieNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'movieName' is required. Either set @Required to field 'movieName' or migrate using RealmObjectSchema.setNullable().");
        }

        // poster is checked the same way. A non-nullable column here would throw and tell the
        // developer to add @Required.
        if (!columnTypes.containsKey("poster")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'poster' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("poster") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'poster' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.posterIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'poster' is required. Either set @Required to field 'poster' or migrate using RealmObjectSchema.setNullable().");
        }

        // The three String checks for cinemaName.
        if (!columnTypes.containsKey("cinemaName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cinemaName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cinemaName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cinemaName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cinemaNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cinemaName' is required. Either set @Required to field 'cinemaName' or migrate using RealmObjectSchema.setNullable().");
        }

        // The three String checks for cinemaVistaId.
        if (!columnTypes.containsKey("cinemaVistaId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cinemaVistaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cinemaVistaId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cinemaVistaId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cinemaVistaIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cinemaVistaId' is required. Either set @Required to field 'cinemaVistaId' or migrate using RealmObjectSchema.setNullable().");
        }

        // The three String checks for showtimeID, matched by the exact name with its capital
        // letters.
        if (!columnTypes.containsKey("showtimeID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'showtimeID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showtimeID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'showtimeID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.showtimeIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'showtimeID' is required. Either set @Required to field 'showtimeID' or migrate using RealmObjectSchema.setNullable().");
        }

        // showtime is checked separately from showtimeID. The name lookup is exact, so the two
        // never match each other.
        if (!columnTypes.containsKey("showtime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'showtime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showtime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'showtime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.showtimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'showtime' is required. Either set @Required to field 'showtime' or migrate using RealmObjectSchema.setNullable().");
        }

        // Primitive properties are checked the opposite way from Strings: the column must reject
        // null, because the int, long, double and boolean getters have no null to return.
        if (!columnTypes.containsKey("screen")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'screen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("screen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'screen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.screenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'screen' does support null values in the existing Realm file. Use corresponding boxed type for field 'screen' or migrate using RealmObjectSchema.setNullable().");
        }

        // tickets needs three things: a LIST column, a class_Boleto table, and a link target with
        // the same schema as that table.
        if (!columnTypes.containsKey("tickets")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tickets'");
        }
        if (columnTypes.get("tickets") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boleto' for field 'tickets'");
        }
        if (!sharedRealm.hasTable("class_Boleto")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Boleto' for field 'tickets'");
        }
        // table_13 is the Boleto table that the link must point to. hasSameSchema compares it with
        // the actual target of the tickets column.
        Table table_13 = sharedRealm.getTable("class_Boleto");
        if (!table.getLinkTarget(columnInfo.ticketsIndex).hasSameSchema(table_13)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'tickets': '" + table.getLinkTarget(columnInfo.ticketsIndex).getName() + "' expected - was '" + table_13.getName() + "'");
        }

        // seats is back to the String checks, the first String property after tickets.
        if (!columnTypes.containsKey("seats")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'seats' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seats") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'seats' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.seatsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'seats' is required. Either set @Required to field 'seats' or migrate using RealmObjectSchema.setNullable().");
        }

        // total is an INTEGER column that must not be nullable, matching the long field.
        if (!columnTypes.containsKey("total")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'total' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total' does support null values in the existing Realm file. Use corresponding boxed type for field 'total' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for bookingId.
        if (!columnTypes.containsKey("bookingId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bookingId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bookingId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bookingId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bookingIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bookingId' is required. Either set @Required to field 'bookingId' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for bookingNumber.
        if (!columnTypes.containsKey("bookingNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bookingNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bookingNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bookingNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bookingNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bookingNumber' is required. Either set @Required to field 'bookingNumber' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for transactionNumber.
        if (!columnTypes.containsKey("transactionNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'transactionNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("transactionNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'transactionNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.transactionNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'transactionNumber' is required. Either set @Required to field 'transactionNumber' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for paymentMethod.
        if (!columnTypes.containsKey("paymentMethod")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'paymentMethod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentMethod") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'paymentMethod' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.paymentMethodIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'paymentMethod' is required. Either set @Required to field 'paymentMethod' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for currentCountry.
        if (!columnTypes.containsKey("currentCountry")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currentCountry' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currentCountry") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'currentCountry' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currentCountryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'currentCountry' is required. Either set @Required to field 'currentCountry' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for typeOrder.
        if (!columnTypes.containsKey("typeOrder")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'typeOrder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeOrder") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'typeOrder' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeOrderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'typeOrder' is required. Either set @Required to field 'typeOrder' or migrate using RealmObjectSchema.setNullable().");
        }

        // subtotal must be a non-nullable INTEGER column, the same as total.
        if (!columnTypes.containsKey("subtotal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subtotal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtotal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'subtotal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subtotalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subtotal' does support null values in the existing Realm file. Use corresponding boxed type for field 'subtotal' or migrate using RealmObjectSchema.setNullable().");
        }

        // serviceCharge follows the same non-nullable INTEGER rule.
        if (!columnTypes.containsKey("serviceCharge")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serviceCharge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serviceCharge") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serviceCharge' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.serviceChargeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serviceCharge' does support null values in the existing Realm file. Use corresponding boxed type for field 'serviceCharge' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for iconFormat.
        if (!columnTypes.containsKey("iconFormat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'iconFormat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iconFormat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'iconFormat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iconFormatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'iconFormat' is required. Either set @Required to field 'iconFormat' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for formatName.
        if (!columnTypes.containsKey("formatName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'formatName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("formatName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'formatName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.formatNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'formatName' is required. Either set @Required to field 'formatName' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for fullFormatName.
        if (!columnTypes.containsKey("fullFormatName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fullFormatName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullFormatName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fullFormatName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fullFormatNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fullFormatName' is required. Either set @Required to field 'fullFormatName' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for language.
        if (!columnTypes.containsKey("language")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'language' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("language") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'language' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.languageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'language' is required. Either set @Required to field 'language' or migrate using RealmObjectSchema.setNullable().");
        }

        // isInvoicing must be a BOOLEAN column that rejects null.
        if (!columnTypes.containsKey("isInvoicing")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isInvoicing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isInvoicing") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isInvoicing' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isInvoicingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isInvoicing' does support null values in the existing Realm file. Use corresponding boxed type for field 'isInvoicing' or migrate using RealmObjectSchema.setNullable().");
        }

        // totalPoints must be a DOUBLE column that rejects null.
        if (!columnTypes.containsKey("totalPoints")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalPoints' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalPoints") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'totalPoints' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalPointsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalPoints' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalPoints' or migrate using RealmObjectSchema.setNullable().");
        }

        // googleWalletSaved must be a BOOLEAN column that rejects null.
        if (!columnTypes.containsKey("googleWalletSaved")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'googleWalletSaved' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("googleWalletSaved") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'googleWalletSaved' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.googleWalletSavedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'googleWalletSaved' does support null values in the existing Realm file. Use corresponding boxed type for field 'googleWalletSaved' or migrate using RealmObjectSchema.setNullable().");
        }

        // The String checks for sessionId, the last property before the primary key.
        if (!columnTypes.containsKey("sessionId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sessionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sessionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sessionId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sessionIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sessionId' is required. Either set @Required to field 'sessionId' or migrate using RealmObjectSchema.setNullable().");
        }

        // id is a String, so it needs the same three checks as the other Strings, plus a search
        // index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Finds the column again by name rather than through columnInfo. A missing search index
        // throws even when every other check passed.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // Reached only after every one of the 29 columns has passed its checks.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, in the order used by the schema and the column map.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies one JSON object to a managed Transaction. With update true, the row whose primary
     * key matches id is reused; otherwise a new row is created with id as its key. Only keys
     * present in the JSON are written, so absent keys leave existing columns untouched. For
     * example, with update true and {"id":"T1","seats":"C3"}, when row T1 exists, only seats
     * changes. A JSON null on a primitive field throws IllegalArgumentException.
     */
    public static Transaction createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most the name tickets, passed to createObjectInternal so that field is left
        // alone while the new row is built.
        final List<String> excludeFields = new ArrayList<String>(1);
        TransactionRealmProxy obj = null;
        // Lookup by primary key happens only in update mode. Without update, a new row is always
        // requested, and an existing key makes creation fail there.
        if (update) {
            Table table = realm.getTable(Transaction.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent, so in update mode a JSON object without
            // id is matched against a row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // NO_MATCH means no row carries this key, so obj stays null and the creation branch
            // below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the new proxy to the found row with default values refused and no
                    // excluded fields, so construction writes nothing before the JSON values are
                    // applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Transaction.class), false, Collections.<String> emptyList());
                    obj = new TransactionRealmProxy();
                } finally {
                    // Clearing in finally means a failure in the constructor cannot leave this row
                    // in the thread's context for the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // Excluding tickets while the row is created means realmSet$tickets ignores any
            // default list; the JSON array is applied further down.
            if (json.has("tickets")) {
                excludeFields.add("tickets");
            }
            // The third argument true accepts default values while the row is built, unlike
            // copy(), which passes false.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (TransactionRealmProxy) realm.createObjectInternal(Transaction.class, null, true, excludeFields);
                } else {
                    obj = (TransactionRealmProxy) realm.createObjectInternal(Transaction.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A JSON object without id cannot create a row, because the primary key must be
                // known at creation.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on obj is fully constructed, so each setter takes the Row path with
        // checkIfValid. Each String key gets the same treatment: an absent key means no write, a
        // JSON null clears the column, and any other value is read with getString.
        if (json.has("reservationDate")) {
            if (json.isNull("reservationDate")) {
                ((TransactionRealmProxyInterface) obj).realmSet$reservationDate(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$reservationDate((String) json.getString("reservationDate"));
            }
        }
        // movieID is handled like reservationDate.
        if (json.has("movieID")) {
            if (json.isNull("movieID")) {
                ((TransactionRealmProxyInterface) obj).realmSet$movieID(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$movieID((String) json.getString("movieID"));
            }
        }
        // movieName is handled like reservationDate.
        if (json.has("movieName")) {
            if (json.isNull("movieName")) {
                ((TransactionRealmProxyInterface) obj).realmSet$movieName(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$movieName((String) json.getString("movieName"));
            }
        }
        // poster is handled like reservationDate.
        if (json.has("poster")) {
            if (json.isNull("poster")) {
                ((TransactionRealmProxyInterface) obj).realmSet$poster(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$poster((String) json.getString("poster"));
            }
        }
        // cinemaName is handled like reservationDate.
        if (json.has("cinemaName")) {
            if (json.isNull("cinemaName")) {
                ((TransactionRealmProxyInterface) obj).realmSet$cinemaName(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$cinemaName((String) json.getString("cinemaName"));
            }
        }
        // cinemaVistaId is handled like reservationDate.
        if (json.has("cinemaVistaId")) {
            if (json.isNull("cinemaVistaId")) {
                ((TransactionRealmProxyInterface) obj).realmSet$cinemaVistaId(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$cinemaVistaId((String) json.getString("cinemaVistaId"));
            }
        }
        // showtimeID is handled like reservationDate.
        if (json.has("showtimeID")) {
            if (json.isNull("showtimeID")) {
                ((TransactionRealmProxyInterface) obj).realmSet$showtimeID(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$showtimeID((String) json.getString("showtimeID"));
            }
        }
        // showtime is handled like reservationDate.
        if (json.has("showtime")) {
            if (json.isNull("showtime")) {
                ((TransactionRealmProxyInterface) obj).realmSet$showtime(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$showtime((String) json.getString("showtime"));
            }
        }
        // screen is a primitive column, so a JSON null throws instead of clearing. By this point
        // the earlier fields have already been written to the row.
        if (json.has("screen")) {
            if (json.isNull("screen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'screen' to null.");
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$screen((int) json.getInt("screen"));
            }
        }
        // A JSON null clears the link list through realmSet$tickets(null). An array replaces the
        // list: it is cleared first and then refilled in array order.
        if (json.has("tickets")) {
            if (json.isNull("tickets")) {
                ((TransactionRealmProxyInterface) obj).realmSet$tickets(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmGet$tickets().clear();
                // getJSONArray throws JSONException when tickets holds something other than an
                // array.
                JSONArray array = json.getJSONArray("tickets");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by BoletoRealmProxy with the same update
                    // flag, then appended to this row's list.
                    Boleto item = BoletoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TransactionRealmProxyInterface) obj).realmGet$tickets().add(item);
                }
            }
        }
        // seats is handled like the other String fields.
        if (json.has("seats")) {
            if (json.isNull("seats")) {
                ((TransactionRealmProxyInterface) obj).realmSet$seats(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$seats((String) json.getString("seats"));
            }
        }
        // total is non-nullable, so a JSON null throws; otherwise the value is read with getLong.
        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$total((long) json.getLong("total"));
            }
        }
        // bookingId is handled like the other String fields.
        if (json.has("bookingId")) {
            if (json.isNull("bookingId")) {
                ((TransactionRealmProxyInterface) obj).realmSet$bookingId(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$bookingId((String) json.getString("bookingId"));
            }
        }
        // bookingNumber is handled like the other String fields.
        if (json.has("bookingNumber")) {
            if (json.isNull("bookingNumber")) {
                ((TransactionRealmProxyInterface) obj).realmSet$bookingNumber(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$bookingNumber((String) json.getString("bookingNumber"));
            }
        }
        // transactionNumber is handled like the other String fields.
        if (json.has("transactionNumber")) {
            if (json.isNull("transactionNumber")) {
                ((TransactionRealmProxyInterface) obj).realmSet$transactionNumber(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$transactionNumber((String) json.getString("transactionNumber"));
            }
        }
        // paymentMethod is handled like the other String fields.
        if (json.has("paymentMethod")) {
            if (json.isNull("paymentMethod")) {
                ((TransactionRealmProxyInterface) obj).realmSet$paymentMethod(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$paymentMethod((String) json.getString("paymentMethod"));
            }
        }
        // currentCountry is handled like the other String fields.
        if (json.has("currentCountry")) {
            if (json.isNull("currentCountry")) {
                ((TransactionRealmProxyInterface) obj).realmSet$currentCountry(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$currentCountry((String) json.getString("currentCountry"));
            }
        }
        // typeOrder is handled like the other String fields.
        if (json.has("typeOrder")) {
            if (json.isNull("typeOrder")) {
                ((TransactionRealmProxyInterface) obj).realmSet$typeOrder(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$typeOrder((String) json.getString("typeOrder"));
            }
        }
        // subtotal is non-nullable and read with getLong, like total.
        if (json.has("subtotal")) {
            if (json.isNull("subtotal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subtotal' to null.");
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$subtotal((long) json.getLong("subtotal"));
            }
        }
        // serviceCharge is non-nullable and read with getLong.
        if (json.has("serviceCharge")) {
            if (json.isNull("serviceCharge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serviceCharge' to null.");
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$serviceCharge((long) json.getLong("serviceCharge"));
            }
        }
        // iconFormat is handled like the other String fields.
        if (json.has("iconFormat")) {
            if (json.isNull("iconFormat")) {
                ((TransactionRealmProxyInterface) obj).realmSet$iconFormat(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$iconFormat((String) json.getString("iconFormat"));
            }
        }
        // formatName is handled like the other String fields.
        if (json.has("formatName")) {
            if (json.isNull("formatName")) {
                ((TransactionRealmProxyInterface) obj).realmSet$formatName(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$formatName((String) json.getString("formatName"));
            }
        }
        // fullFormatName is handled like the other String fields.
        if (json.has("fullFormatName")) {
            if (json.isNull("fullFormatName")) {
                ((TransactionRealmProxyInterface) obj).realmSet$fullFormatName(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$fullFormatName((String) json.getString("fullFormatName"));
            }
        }
        // language is handled like the other String fields.
        if (json.has("language")) {
            if (json.isNull("language")) {
                ((TransactionRealmProxyInterface) obj).realmSet$language(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$language((String) json.getString("language"));
            }
        }
        // isInvoicing rejects JSON null and reads the value with getBoolean.
        if (json.has("isInvoicing")) {
            if (json.isNull("isInvoicing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInvoicing' to null.");
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$isInvoicing((boolean) json.getBoolean("isInvoicing"));
            }
        }
        // totalPoints rejects JSON null and reads the value with getDouble.
        if (json.has("totalPoints")) {
            if (json.isNull("totalPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalPoints' to null.");
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$totalPoints((double) json.getDouble("totalPoints"));
            }
        }
        // googleWalletSaved rejects JSON null and reads the value with getBoolean.
        if (json.has("googleWalletSaved")) {
            if (json.isNull("googleWalletSaved")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'googleWalletSaved' to null.");
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$googleWalletSaved((boolean) json.getBoolean("googleWalletSaved"));
            }
        }
        // sessionId is the last field. id is never set here, because it was fixed when the row was
        // found or created.
        if (json.has("sessionId")) {
            if (json.isNull("sessionId")) {
                ((TransactionRealmProxyInterface) obj).realmSet$sessionId(null);
            } else {
                ((TransactionRealmProxyInterface) obj).realmSet$sessionId((String) json.getString("sessionId"));
            }
        }
        // Returns the managed proxy, which is either the reused row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Transaction and then copies it into
     * the Realm. Unlike createOrUpdateUsingJsonObject, it never updates an existing row; the key
     * is only checked for presence. Unknown names are skipped, a null on a primitive field throws,
     * and a missing id throws after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static Transaction createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts from a plain unmanaged Transaction, so the setters below run on the base class
        // rather than on a proxy. Nothing reaches the database until copyToRealm at the end.
        Transaction obj = new Transaction();
        final TransactionRealmProxyInterface objProxy = (TransactionRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the name id appeared at all, even with a null value.
        boolean hasIdField = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("reservationDate")) {
                // peek checks for JSON null without consuming it. skipValue then consumes the null
                // token so the reader is positioned at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reservationDate(null);
                } else {
                    objProxy.realmSet$reservationDate((String) reader.nextString());
                }
            } else if (name.equals("movieID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieID(null);
                } else {
                    objProxy.realmSet$movieID((String) reader.nextString());
                }
            } else if (name.equals("movieName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieName(null);
                } else {
                    objProxy.realmSet$movieName((String) reader.nextString());
                }
            } else if (name.equals("poster")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$poster(null);
                } else {
                    objProxy.realmSet$poster((String) reader.nextString());
                }
            } else if (name.equals("cinemaName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cinemaName(null);
                } else {
                    objProxy.realmSet$cinemaName((String) reader.nextString());
                }
            } else if (name.equals("cinemaVistaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cinemaVistaId(null);
                } else {
                    objProxy.realmSet$cinemaVistaId((String) reader.nextString());
                }
            } else if (name.equals("showtimeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$showtimeID(null);
                } else {
                    objProxy.realmSet$showtimeID((String) reader.nextString());
                }
            } else if (name.equals("showtime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$showtime(null);
                } else {
                    objProxy.realmSet$showtime((String) reader.nextString());
                }
            } else if (name.equals("screen")) {
                // The null token is consumed before the throw. The exception still ends the read,
                // and nothing has been written to the Realm yet.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'screen' to null.");
                } else {
                    objProxy.realmSet$screen((int) reader.nextInt());
                }
            } else if (name.equals("tickets")) {
                // null leaves tickets null on the unmanaged object. Otherwise a new unmanaged list
                // is set and filled in stream order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tickets(null);
                } else {
                    objProxy.realmSet$tickets(new RealmList<Boleto>());
                    // The array is read element by element, so each element must be a complete
                    // Boleto object that BoletoRealmProxy can parse from the same reader.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Boleto item = BoletoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tickets().add(item);
                    }
                    // endArray must match the beginArray above, or the reader is left inside the
                    // array.
                    reader.endArray();
                }
            } else if (name.equals("seats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seats(null);
                } else {
                    objProxy.realmSet$seats((String) reader.nextString());
                }
            } else if (name.equals("total")) {
                // total rejects JSON null like the other primitive fields and otherwise reads a
                // long.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
                } else {
                    objProxy.realmSet$total((long) reader.nextLong());
                }
            } else if (name.equals("bookingId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookingId(null);
                } else {
                    objProxy.realmSet$bookingId((String) reader.nextString());
                }
            } else if (name.equals("bookingNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookingNumber(null);
                } else {
                    objProxy.realmSet$bookingNumber((String) reader.nextString());
                }
            } else if (name.equals("transactionNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transactionNumber(null);
                } else {
                    objProxy.realmSet$transactionNumber((String) reader.nextString());
                }
            } else if (name.equals("paymentMethod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paymentMethod(null);
                } else {
                    objProxy.realmSet$paymentMethod((String) reader.nextString());
                }
            } else if (name.equals("currentCountry")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currentCountry(null);
                } else {
                    objProxy.realmSet$currentCountry((String) reader.nextString());
                }
            } else if (name.equals("typeOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$typeOrder(null);
                } else {
                    objProxy.realmSet$typeOrder((String) reader.nextString());
                }
            } else if (name.equals("subtotal")) {
                // subtotal rejects JSON null and otherwise reads a long.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subtotal' to null.");
                } else {
                    objProxy.realmSet$subtotal((long) reader.nextLong());
                }
            } else if (name.equals("serviceCharge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serviceCharge' to null.");
                } else {
                    objProxy.realmSet$serviceCharge((long) reader.nextLong());
                }
            } else if (name.equals("iconFormat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$iconFormat(null);
                } else {
                    objProxy.realmSet$iconFormat((String) reader.nextString());
                }
            } else if (name.equals("formatName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$formatName(null);
                } else {
                    objProxy.realmSet$formatName((String) reader.nextString());
                }
            } else if (name.equals("fullFormatName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fullFormatName(null);
                } else {
                    objProxy.realmSet$fullFormatName((String) reader.nextString());
                }
            } else if (name.equals("language")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$language(null);
                } else {
                    objProxy.realmSet$language((String) reader.nextString());
                }
            } else if (name.equals("isInvoicing")) {
                // isInvoicing rejects JSON null and otherwise reads a boolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInvoicing' to null.");
                } else {
                    objProxy.realmSet$isInvoicing((boolean) reader.nextBoolean());
                }
            } else if (name.equals("totalPoints")) {
                // totalPoints rejects JSON null and otherwise reads a double.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalPoints' to null.");
                } else {
                    objProxy.realmSet$totalPoints((double) reader.nextDouble());
                }
            } else if (name.equals("googleWalletSaved")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'googleWalletSaved' to null.");
                } else {
                    objProxy.realmSet$googleWalletSaved((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sessionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sessionId(null);
                } else {
                    objProxy.realmSet$sessionId((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                // The key goes onto the unmanaged object, and copyToRealm at the end uses it as
                // the new row's primary key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
                // Set whatever the value was, so an explicit null id counts as present.
                hasIdField = true;
            } else {
                // Skipping the value of an unknown name keeps the reader aligned with the object's
                // structure.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing id is reported once the whole object has been
        // read.
        if (!hasIdField) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged graph, tickets included, into managed rows and returns
        // the managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of object. An object already managed on this thread by a
     * Realm with the same path is returned unchanged, and an object from another thread's Realm is
     * rejected. Otherwise, with update true and a matching key, the existing row is updated; in
     * every other case a new row is copied. The cache maps each source object to its managed
     * result, so repeated references share one row.
     */
    public static Transaction copyOrUpdate(Realm realm, Transaction object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads. Only objects whose Realm has a different
            // threadId are rejected; unmanaged objects skip this whole block.
            if (otherRealm != null && otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this file, so no copy is made.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Looked up first, so a source object reached again through links during one copy returns
        // the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        } else {
            Transaction realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Transaction.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                // The lookup uses the source's id; a null id is matched against a row with a null
                // key.
                String value = ((TransactionRealmProxyInterface) object).realmGet$id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // No matching row turns the call into a plain copy, but copy still receives update
                // as given and passes it on for tickets.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Binds a proxy to the existing row with default values refused, the same
                        // way createOrUpdateUsingJsonObject does.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Transaction.class), false, Collections.<String> emptyList());
                        realmObject = new TransactionRealmProxy();
                        // Cached before update runs, so a link that leads back to this object
                        // during update reuses this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clearing in finally means the row does not stay in the thread's context
                        // after the proxy is built.
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies every other property into it through
     * the proxy setters. The cache is checked first and filled right after creation, so a cycle
     * through tickets ends at the already created object.
     */
    public static Transaction copy(Realm realm, Transaction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Transaction realmObject = realm.createObjectInternal(Transaction.class, ((TransactionRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Filled before any field is copied, so copyOrUpdate on a Boleto that links back finds
            // this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            TransactionRealmProxyInterface realmObjectSource = (TransactionRealmProxyInterface) newObject;
            TransactionRealmProxyInterface realmObjectCopy = (TransactionRealmProxyInterface) realmObject;
            // The new object is already out of construction, so each setter writes through the
            // Row; id is skipped because the row got its key at creation and realmSet$id would
            // throw.
            realmObjectCopy.realmSet$reservationDate(realmObjectSource.realmGet$reservationDate());
            realmObjectCopy.realmSet$movieID(realmObjectSource.realmGet$movieID());
            realmObjectCopy.realmSet$movieName(realmObjectSource.realmGet$movieName());
            realmObjectCopy.realmSet$poster(realmObjectSource.realmGet$poster());
            realmObjectCopy.realmSet$cinemaName(realmObjectSource.realmGet$cinemaName());
            realmObjectCopy.realmSet$cinemaVistaId(realmObjectSource.realmGet$cinemaVistaId());
            realmObjectCopy.realmSet$showtimeID(realmObjectSource.realmGet$showtimeID());
            realmObjectCopy.realmSet$showtime(realmObjectSource.realmGet$showtime());
            realmObjectCopy.realmSet$screen(realmObjectSource.realmGet$screen());

            // A null source list leaves the new row's list empty. Each item is appended in source
            // order.
            RealmList<Boleto> ticketsList = realmObjectSource.realmGet$tickets();
            if (ticketsList != null) {
                RealmList<Boleto> ticketsRealmList = realmObjectCopy.realmGet$tickets();
                for (int i = 0; i < ticketsList.size(); i++) {
                    Boleto ticketsItem = ticketsList.get(i);
                    // An item already copied during this call is linked again rather than copied a
                    // second time.
                    Boleto cachebleticketsList = (Boleto) cache.get(ticketsItem);
                    if (cachebleticketsList != null) {
                        ticketsRealmList.add(cachebleticketsList);
                    } else {
                        // Other items go through BoletoRealmProxy.copyOrUpdate with the caller's
                        // update flag, which may reuse existing Boleto rows.
                        ticketsRealmList.add(BoletoRealmProxy.copyOrUpdate(realm, ticketsItem, update, cache));
                    }
                }
            }

            // The remaining scalar fields are copied after tickets, in declaration order.
            realmObjectCopy.realmSet$seats(realmObjectSource.realmGet$seats());
            realmObjectCopy.realmSet$total(realmObjectSource.realmGet$total());
            realmObjectCopy.realmSet$bookingId(realmObjectSource.realmGet$bookingId());
            realmObjectCopy.realmSet$bookingNumber(realmObjectSource.realmGet$bookingNumber());
            realmObjectCopy.realmSet$transactionNumber(realmObjectSource.realmGet$transactionNumber());
            realmObjectCopy.realmSet$paymentMethod(realmObjectSource.realmGet$paymentMethod());
            realmObjectCopy.realmSet$currentCountry(realmObjectSource.realmGet$currentCountry());
            realmObjectCopy.realmSet$typeOrder(realmObjectSource.realmGet$typeOrder());
            realmObjectCopy.realmSet$subtotal(realmObjectSource.realmGet$subtotal());
            realmObjectCopy.realmSet$serviceCharge(realmObjectSource.realmGet$serviceCharge());
            realmObjectCopy.realmSet$iconFormat(realmObjectSource.realmGet$iconFormat());
            realmObjectCopy.realmSet$formatName(realmObjectSource.realmGet$formatName());
            realmObjectCopy.realmSet$fullFormatName(realmObjectSource.realmGet$fullFormatName());
            realmObjectCopy.realmSet$language(realmObjectSource.realmGet$language());
            realmObjectCopy.realmSet$isInvoicing(realmObjectSource.realmGet$isInvoicing());
            realmObjectCopy.realmSet$totalPoints(realmObjectSource.realmGet$totalPoints());
            realmObjectCopy.realmSet$googleWalletSaved(realmObjectSource.realmGet$googleWalletSaved());
            realmObjectCopy.realmSet$sessionId(realmObjectSource.realmGet$sessionId());
            return realmObject;
        }
    }

    /**
     * Writes one unmanaged Transaction straight through the native table pointer and returns its
     * row index. An object already managed by a Realm with the same path is not written; its own
     * row index is returned. An existing row with the same key makes
     * throwDuplicatePrimaryKeyException run, so two objects with id T1 inserted in turn fail on
     * the second.
     */
    public static long insert(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
        // Only the path is compared here, not the thread as copyOrUpdate does; a same-path managed
        // object just returns its row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column map are read once and used for every native
        // write below.
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((TransactionRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with nativeFindFirstNull, so a row with a null key counts as a
        // duplicate just like a string match.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key leads to a new row, created with the key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a Boleto that leads back to this object during
        // BoletoRealmProxy.insert finds its row in the cache.
        cache.put(object, rowIndex);
        // A null String is simply not written on this insert path, so that column keeps the value
        // the new row was created with.
        String realmGet$reservationDate = ((TransactionRealmProxyInterface)object).realmGet$reservationDate();
        if (realmGet$reservationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, realmGet$reservationDate, false);
        }
        String realmGet$movieID = ((TransactionRealmProxyInterface)object).realmGet$movieID();
        if (realmGet$movieID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieIDIndex, rowIndex, realmGet$movieID, false);
        }
        String realmGet$movieName = ((TransactionRealmProxyInterface)object).realmGet$movieName();
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieNameIndex, rowIndex, realmGet$movieName, false);
        }
        String realmGet$poster = ((TransactionRealmProxyInterface)object).realmGet$poster();
        if (realmGet$poster != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posterIndex, rowIndex, realmGet$poster, false);
        }
        String realmGet$cinemaName = ((TransactionRealmProxyInterface)object).realmGet$cinemaName();
        if (realmGet$cinemaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
        }
        String realmGet$cinemaVistaId = ((TransactionRealmProxyInterface)object).realmGet$cinemaVistaId();
        if (realmGet$cinemaVistaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, realmGet$cinemaVistaId, false);
        }
        String realmGet$showtimeID = ((TransactionRealmProxyInterface)object).realmGet$showtimeID();
        if (realmGet$showtimeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, realmGet$showtimeID, false);
        }
        String realmGet$showtime = ((TransactionRealmProxyInterface)object).realmGet$showtime();
        if (realmGet$showtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
        }
        // Primitive values are always written; the unmanaged object's fields supply them, 0 or
        // false included.
        Table.nativeSetLong(tableNativePtr, columnInfo.screenIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$screen(), false);
        // A null list writes no links; otherwise items are appended to the new row's link view in
        // list order.
        RealmList<Boleto> realmGet$tickets = ((TransactionRealmProxyInterface)object).realmGet$tickets();
        if (realmGet$tickets != null) {
            // Gets a native handle to this row's tickets link view, which every nativeAdd below
            // uses.
            long ticketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ticketsIndex, rowIndex);
            for (Boleto ticketsItem : realmGet$tickets) {
                // A Boleto already written in this run is linked by its cached row index instead
                // of being inserted again.
                Long cacheItemIndexticketsItem = cache.get(ticketsItem);
                if (cacheItemIndexticketsItem == null) {
                    cacheItemIndexticketsItem = BoletoRealmProxy.insert(realm, ticketsItem, cache);
                }
                // Adds the target row index to the link view.
                LinkView.nativeAdd(ticketsNativeLinkViewPtr, cacheItemIndexticketsItem);
            }
        }
        String realmGet$seats = ((TransactionRealmProxyInterface)object).realmGet$seats();
        if (realmGet$seats != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatsIndex, rowIndex, realmGet$seats, false);
        }
        // total is written without a null check because it is a primitive.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$total(), false);
        String realmGet$bookingId = ((TransactionRealmProxyInterface)object).realmGet$bookingId();
        if (realmGet$bookingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, realmGet$bookingId, false);
        }
        String realmGet$bookingNumber = ((TransactionRealmProxyInterface)object).realmGet$bookingNumber();
        if (realmGet$bookingNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, realmGet$bookingNumber, false);
        }
        String realmGet$transactionNumber = ((TransactionRealmProxyInterface)object).realmGet$transactionNumber();
        if (realmGet$transactionNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, realmGet$transactionNumber, false);
        }
        String realmGet$paymentMethod = ((TransactionRealmProxyInterface)object).realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        }
        String realmGet$currentCountry = ((TransactionRealmProxyInterface)object).realmGet$currentCountry();
        if (realmGet$currentCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentCountryIndex, rowIndex, realmGet$currentCountry, false);
        }
        String realmGet$typeOrder = ((TransactionRealmProxyInterface)object).realmGet$typeOrder();
        if (realmGet$typeOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeOrderIndex, rowIndex, realmGet$typeOrder, false);
        }
        // subtotal and serviceCharge are primitives, so both are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.subtotalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$subtotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serviceChargeIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$serviceCharge(), false);
        String realmGet$iconFormat = ((TransactionRealmProxyInterface)object).realmGet$iconFormat();
        if (realmGet$iconFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconFormatIndex, rowIndex, realmGet$iconFormat, false);
        }
        String realmGet$formatName = ((TransactionRealmProxyInterface)object).realmGet$formatName();
        if (realmGet$formatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatNameIndex, rowIndex, realmGet$formatName, false);
        }
        String realmGet$fullFormatName = ((TransactionRealmProxyInterface)object).realmGet$fullFormatName();
        if (realmGet$fullFormatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullFormatNameIndex, rowIndex, realmGet$fullFormatName, false);
        }
        String realmGet$language = ((TransactionRealmProxyInterface)object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        }
        // The boolean and double fields are written unconditionally as well.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInvoicingIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$isInvoicing(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPointsIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$totalPoints(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.googleWalletSavedIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$googleWalletSaved(), false);
        String realmGet$sessionId = ((TransactionRealmProxyInterface)object).realmGet$sessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
        }
        // Returns the row the object now occupies. The same index is stored in the cache under
        // this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer, column map and primary key column are fetched once,
     * then each object goes through the same steps as the single insert. Objects already in the
     * cache are skipped, and every element is cast to Transaction, so an element of any other
     * model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        long pkColumnIndex = table.getPrimaryKey();
        Transaction object = null;
        // Iterates once; objects later in the iterator can reuse rows cached by earlier ones.
        while (objects.hasNext()) {
            object = (Transaction) objects.next();
            // A cached object has already been written in this run, perhaps as a link target, so
            // it is not written twice.
            if(!cache.containsKey(object)) {
                // A managed object from a Realm with the same path only has its existing row index
                // recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The key decides the row. A null key looks for a null-key row, so two objects
                // with null ids cannot both be inserted.
                String primaryKeyValue = ((TransactionRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // The same duplicate rule applies as in the single insert: an existing key leads
                // to throwDuplicatePrimaryKeyException.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields and links are written, for the same back-reference
                // reason as in the single insert.
                cache.put(object, rowIndex);
                // Null Strings are skipped here, the same as in the single insert.
                String realmGet$reservationDate = ((TransactionRealmProxyInterface)object).realmGet$reservationDate();
                if (realmGet$reservationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, realmGet$reservationDate, false);
                }
                String realmGet$movieID = ((TransactionRealmProxyInterface)object).realmGet$movieID();
                if (realmGet$movieID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieIDIndex, rowIndex, realmGet$movieID, false);
                }
                String realmGet$movieName = ((TransactionRealmProxyInterface)object).realmGet$movieName();
                if (realmGet$movieName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieNameIndex, rowIndex, realmGet$movieName, false);
                }
                String realmGet$poster = ((TransactionRealmProxyInterface)object).realmGet$poster();
                if (realmGet$poster != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posterIndex, rowIndex, realmGet$poster, false);
                }
                String realmGet$cinemaName = ((TransactionRealmProxyInterface)object).realmGet$cinemaName();
                if (realmGet$cinemaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
                }
                String realmGet$cinemaVistaId = ((TransactionRealmProxyInterface)object).realmGet$cinemaVistaId();
                if (realmGet$cinemaVistaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, realmGet$cinemaVistaId, false);
                }
                String realmGet$showtimeID = ((TransactionRealmProxyInterface)object).realmGet$showtimeID();
                if (realmGet$showtimeID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, realmGet$showtimeID, false);
                }
                String realmGet$showtime = ((TransactionRealmProxyInterface)object).realmGet$showtime();
                if (realmGet$showtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
                }
                // Primitive columns are written without a null check.
                Table.nativeSetLong(tableNativePtr, columnInfo.screenIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$screen(), false);
                // Links are appended only when the list is not null; the row is new, so the link
                // view is not cleared first.
                RealmList<Boleto> realmGet$tickets = ((TransactionRealmProxyInterface)object).realmGet$tickets();
                if (realmGet$tickets != null) {
                    // The link view handle is fetched per object, because each object has its own
                    // row.
                    long ticketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ticketsIndex, rowIndex);
                    for (Boleto ticketsItem : realmGet$tickets) {
                        // Cached Boleto rows are reused; uncached ones are written through
                        // BoletoRealmProxy.insert, which receives the same cache.
                        Long cacheItemIndexticketsItem = cache.get(ticketsItem);
                        if (cacheItemIndexticketsItem == null) {
                            cacheItemIndexticketsItem = BoletoRealmProxy.insert(realm, ticketsItem, cache);
                        }
                        LinkView.nativeAdd(ticketsNativeLinkViewPtr, cacheItemIndexticketsItem);
                    }
                }
                String realmGet$seats = ((TransactionRealmProxyInterface)object).realmGet$seats();
                if (realmGet$seats != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatsIndex, rowIndex, realmGet$seats, false);
                }
                // total is written unconditionally.
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$total(), false);
                String realmGet$bookingId = ((TransactionRealmProxyInterface)object).realmGet$bookingId();
                if (realmGet$bookingId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, realmGet$bookingId, false);
                }
                String realmGet$bookingNumber = ((TransactionRealmProxyInterface)object).realmGet$bookingNumber();
                if (realmGet$bookingNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, realmGet$bookingNumber, false);
                }
                String realmGet$transactionNumber = ((TransactionRealmProxyInterface)object).realmGet$transactionNumber();
                if (realmGet$transactionNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, realmGet$transactionNumber, false);
                }
                String realmGet$paymentMethod = ((TransactionRealmProxyInterface)object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                }
                String realmGet$currentCountry = ((TransactionRealmProxyInterface)object).realmGet$currentCountry();
                if (realmGet$currentCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentCountryIndex, rowIndex, realmGet$currentCountry, false);
                }
                String realmGet$typeOrder = ((TransactionRealmProxyInterface)object).realmGet$typeOrder();
                if (realmGet$typeOrder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeOrderIndex, rowIndex, realmGet$typeOrder, false);
                }
                // subtotal and serviceCharge are written unconditionally.
                Table.nativeSetLong(tableNativePtr, columnInfo.subtotalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$subtotal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serviceChargeIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$serviceCharge(), false);
                String realmGet$iconFormat = ((TransactionRealmProxyInterface)object).realmGet$iconFormat();
                if (realmGet$iconFormat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconFormatIndex, rowIndex, realmGet$iconFormat, false);
                }
                String realmGet$formatName = ((TransactionRealmProxyInterface)object).realmGet$formatName();
                if (realmGet$formatName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatNameIndex, rowIndex, realmGet$formatName, false);
                }
                String realmGet$fullFormatName = ((TransactionRealmProxyInterface)object).realmGet$fullFormatName();
                if (realmGet$fullFormatName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullFormatNameIndex, rowIndex, realmGet$fullFormatName, false);
                }
                String realmGet$language = ((TransactionRealmProxyInterface)object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                }
                // Booleans and the double are written unconditionally, after the String fields
                // that come before them.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInvoicingIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$isInvoicing(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalPointsIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$totalPoints(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.googleWalletSavedIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$googleWalletSaved(), false);
                String realmGet$sessionId = ((TransactionRealmProxyInterface)object).realmGet$sessionId();
                if (realmGet$sessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of rejected. Every
     * String column is written: null becomes nativeSetNull, so old values are cleared. For
     * example, a row T1 holding seats A5, written from an object with id T1 and seats null, ends
     * with seats null.
     */
    public static long insertOrUpdate(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
        // A same-path managed object returns its own row index without being written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        long pkColumnIndex = table.getPrimaryKey();
        // The key is read from the object and used only to find or create the row, never written
        // as a field.
        String primaryKeyValue = ((TransactionRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, a found row is simply reused, with no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        // Cached before links are written, so a Boleto leading back here reuses this row.
        cache.put(object, rowIndex);
        // Each String column gets either its value or an explicit null, so nothing from an earlier
        // version of the row survives.
        String realmGet$reservationDate = ((TransactionRealmProxyInterface)object).realmGet$reservationDate();
        if (realmGet$reservationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, realmGet$reservationDate, false);
        } else {
            // The explicit null is what separates insertOrUpdate from insert, where null fields
            // are skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, false);
        }
        String realmGet$movieID = ((TransactionRealmProxyInterface)object).realmGet$movieID();
        if (realmGet$movieID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieIDIndex, rowIndex, realmGet$movieID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieIDIndex, rowIndex, false);
        }
        String realmGet$movieName = ((TransactionRealmProxyInterface)object).realmGet$movieName();
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieNameIndex, rowIndex, realmGet$movieName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieNameIndex, rowIndex, false);
        }
        String realmGet$poster = ((TransactionRealmProxyInterface)object).realmGet$poster();
        if (realmGet$poster != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posterIndex, rowIndex, realmGet$poster, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.posterIndex, rowIndex, false);
        }
        String realmGet$cinemaName = ((TransactionRealmProxyInterface)object).realmGet$cinemaName();
        if (realmGet$cinemaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, false);
        }
        String realmGet$cinemaVistaId = ((TransactionRealmProxyInterface)object).realmGet$cinemaVistaId();
        if (realmGet$cinemaVistaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, realmGet$cinemaVistaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, false);
        }
        String realmGet$showtimeID = ((TransactionRealmProxyInterface)object).realmGet$showtimeID();
        if (realmGet$showtimeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, realmGet$showtimeID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, false);
        }
        String realmGet$showtime = ((TransactionRealmProxyInterface)object).realmGet$showtime();
        if (realmGet$showtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIndex, rowIndex, false);
        }
        // Primitive columns are overwritten unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.screenIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$screen(), false);
        // The link view is fetched for the found or new row before the list is read.
        long ticketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ticketsIndex, rowIndex);
        // Clearing first makes the stored links equal the object's list; a null list leaves the
        // row with no tickets.
        LinkView.nativeClear(ticketsNativeLinkViewPtr);
        RealmList<Boleto> realmGet$tickets = ((TransactionRealmProxyInterface)object).realmGet$tickets();
        if (realmGet$tickets != null) {
            for (Boleto ticketsItem : realmGet$tickets) {
                Long cacheItemIndexticketsItem = cache.get(ticketsItem);
                if (cacheItemIndexticketsItem == null) {
                    // Uncached Boleto objects go through BoletoRealmProxy.insertOrUpdate, so
                    // matching Boleto rows are updated rather than duplicated.
                    cacheItemIndexticketsItem = BoletoRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                }
                LinkView.nativeAdd(ticketsNativeLinkViewPtr, cacheItemIndexticketsItem);
            }
        }
        // seats is written or cleared the same way as the String columns before tickets.
        String realmGet$seats = ((TransactionRealmProxyInterface)object).realmGet$seats();
        if (realmGet$seats != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatsIndex, rowIndex, realmGet$seats, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seatsIndex, rowIndex, false);
        }
        // total is overwritten unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$total(), false);
        String realmGet$bookingId = ((TransactionRealmProxyInterface)object).realmGet$bookingId();
        if (realmGet$bookingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, realmGet$bookingId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, false);
        }
        String realmGet$bookingNumber = ((TransactionRealmProxyInterface)object).realmGet$bookingNumber();
        if (realmGet$bookingNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, realmGet$bookingNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, false);
        }
        String realmGet$transactionNumber = ((TransactionRealmProxyInterface)object).realmGet$transactionNumber();
        if (realmGet$transactionNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, realmGet$transactionNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, false);
        }
        String realmGet$paymentMethod = ((TransactionRealmProxyInterface)object).realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
        }
        String realmGet$currentCountry = ((TransactionRealmProxyInterface)object).realmGet$currentCountry();
        if (realmGet$currentCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentCountryIndex, rowIndex, realmGet$currentCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentCountryIndex, rowIndex, false);
        }
        String realmGet$typeOrder = ((TransactionRealmProxyInterface)object).realmGet$typeOrder();
        if (realmGet$typeOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeOrderIndex, rowIndex, realmGet$typeOrder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeOrderIndex, rowIndex, false);
        }
        // subtotal and serviceCharge are overwritten unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.subtotalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$subtotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serviceChargeIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$serviceCharge(), false);
        String realmGet$iconFormat = ((TransactionRealmProxyInterface)object).realmGet$iconFormat();
        if (realmGet$iconFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconFormatIndex, rowIndex, realmGet$iconFormat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconFormatIndex, rowIndex, false);
        }
        String realmGet$formatName = ((TransactionRealmProxyInterface)object).realmGet$formatName();
        if (realmGet$formatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatNameIndex, rowIndex, realmGet$formatName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formatNameIndex, rowIndex, false);
        }
        String realmGet$fullFormatName = ((TransactionRealmProxyInterface)object).realmGet$fullFormatName();
        if (realmGet$fullFormatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullFormatNameIndex, rowIndex, realmGet$fullFormatName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullFormatNameIndex, rowIndex, false);
        }
        String realmGet$language = ((TransactionRealmProxyInterface)object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }
        // The boolean and double columns are overwritten unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInvoicingIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$isInvoicing(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPointsIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$totalPoints(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.googleWalletSavedIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$googleWalletSaved(), false);
        // sessionId is the last column written; a null value clears it.
        String realmGet$sessionId = ((TransactionRealmProxyInterface)object).realmGet$sessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, false);
        }
        // Returns the row that now holds this object's values.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The table handles are fetched once, cached objects are skipped,
     * and each remaining object overwrites or creates the row for its key. When two objects in the
     * iterator share a key, the later one overwrites the row, because a found row is reused
     * without error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Fetched once for the whole iterator rather than for each object.
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        long pkColumnIndex = table.getPrimaryKey();
        Transaction object = null;
        // Each element is cast to Transaction; an element of another model type throws
        // ClassCastException.
        while (objects.hasNext()) {
            object = (Transaction) objects.next();
            // Objects already in the cache were handled earlier in this run and are not written
            // again.
            if(!cache.containsKey(object)) {
                // A same-path managed object only has its existing row index recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((TransactionRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates the row; a found key reuses it.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                // Cached before links are written, for the same back-reference reason as in the
                // single call.
                cache.put(object, rowIndex);
                // String fields are written or set to null, one column at a time, in declaration
                // order.
                String realmGet$reservationDate = ((TransactionRealmProxyInterface)object).realmGet$reservationDate();
                if (realmGet$reservationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, realmGet$reservationDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, false);
                }
                String realmGet$movieID = ((TransactionRealmProxyInterface)object).realmGet$movieID();
                if (realmGet$movieID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieIDIndex, rowIndex, realmGet$movieID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieIDIndex, rowIndex, false);
                }
                String realmGet$movieName = ((TransactionRealmProxyInterface)object).realmGet$movieName();
                if (realmGet$movieName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieNameIndex, rowIndex, realmGet$movieName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieNameIndex, rowIndex, false);
                }
                String realmGet$poster = ((TransactionRealmProxyInterface)object).realmGet$poster();
                if (realmGet$poster != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posterIndex, rowIndex, realmGet$poster, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.posterIndex, rowIndex, false);
                }
                String realmGet$cinemaName = ((TransactionRealmProxyInterface)object).realmGet$cinemaName();
                if (realmGet$cinemaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, false);
                }
                String realmGet$cinemaVistaId = ((TransactionRealmProxyInterface)object).realmGet$cinemaVistaId();
                if (realmGet$cinemaVistaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, realmGet$cinemaVistaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, false);
                }
                String realmGet$showtimeID = ((TransactionRealmProxyInterface)object).realmGet$showtimeID();
                if (realmGet$showtimeID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, realmGet$showtimeID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, false);
                }
                String realmGet$showtime = ((TransactionRealmProxyInterface)object).realmGet$showtime();
                if (realmGet$showtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIndex, rowIndex, false);
                }
                // screen is overwritten unconditionally.
                Table.nativeSetLong(tableNativePtr, columnInfo.screenIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$screen(), false);
                // Each object gets its own link view handle for its own row.
                long ticketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ticketsIndex, rowIndex);
                // Cleared before refilling, so the row ends with exactly the object's tickets.
                LinkView.nativeClear(ticketsNativeLinkViewPtr);
                RealmList<Boleto> realmGet$tickets = ((TransactionRealmProxyInterface)object).realmGet$tickets();
                if (realmGet$tickets != null) {
                    for (Boleto ticketsItem : realmGet$tickets) {
                        Long cacheItemIndexticketsItem = cache.get(ticketsItem);
                        if (cacheItemIndexticketsItem == null) {
                            // Uncached Boleto objects are inserted or updated with the shared
                            // cache.
                            cacheItemIndexticketsItem = BoletoRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                        }
                        LinkView.nativeAdd(ticketsNativeLinkViewPtr, cacheItemIndexticketsItem);
                    }
                }
                // seats is written or nulled like the other String columns.
                String realmGet$seats = ((TransactionRealmProxyInterface)object).realmGet$seats();
                if (realmGet$seats != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatsIndex, rowIndex, realmGet$seats, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seatsIndex, rowIndex, false);
                }
                // total is overwritten unconditionally.
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$total(), false);
                String realmGet$bookingId = ((TransactionRealmProxyInterface)object).realmGet$bookingId();
                if (realmGet$bookingId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, realmGet$bookingId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, false);
                }
                String realmGet$bookingNumber = ((TransactionRealmProxyInterface)object).realmGet$bookingNumber();
                if (realmGet$bookingNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, realmGet$bookingNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, false);
                }
                String realmGet$transactionNumber = ((TransactionRealmProxyInterface)object).realmGet$transactionNumber();
                if (realmGet$transactionNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, realmGet$transactionNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, false);
                }
                String realmGet$paymentMethod = ((TransactionRealmProxyInterface)object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
                }
                String realmGet$currentCountry = ((TransactionRealmProxyInterface)object).realmGet$currentCountry();
                if (realmGet$currentCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentCountryIndex, rowIndex, realmGet$currentCountry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentCountryIndex, rowIndex, false);
                }
                String realmGet$typeOrder = ((TransactionRealmProxyInterface)object).realmGet$typeOrder();
                if (realmGet$typeOrder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeOrderIndex, rowIndex, realmGet$typeOrder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeOrderIndex, rowIndex, false);
                }
                // subtotal and serviceCharge are overwritten unconditionally.
                Table.nativeSetLong(tableNativePtr, columnInfo.subtotalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$subtotal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serviceChargeIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$serviceCharge(), false);
                String realmGet$iconFormat = ((TransactionRealmProxyInterface)object).realmGet$iconFormat();
                if (realmGet$iconFormat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconFormatIndex, rowIndex, realmGet$iconFormat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconFormatIndex, rowIndex, false);
                }
                String realmGet$formatName = ((TransactionRealmProxyInterface)object).realmGet$formatName();
                if (realmGet$formatName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatNameIndex, rowIndex, realmGet$formatName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formatNameIndex, rowIndex, false);
                }
                String realmGet$fullFormatName = ((TransactionRealmProxyInterface)object).realmGet$fullFormatName();
                if (realmGet$fullFormatName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullFormatNameIndex, rowIndex, realmGet$fullFormatName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullFormatNameIndex, rowIndex, false);
                }
                String realmGet$language = ((TransactionRealmProxyInterface)object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
                }
                // The boolean and double columns are overwritten unconditionally.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInvoicingIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$isInvoicing(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalPointsIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$totalPoints(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.googleWalletSavedIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$googleWalletSaved(), false);
                // sessionId is written last, as a value or a null.
                String realmGet$sessionId = ((TransactionRealmProxyInterface)object).realmGet$sessionId();
                if (realmGet$sessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Transaction whose links are followed to maxDepth. At
     * currentDepth == maxDepth, tickets is set to null, and deeper calls return null. The cache
     * keeps one copy per managed object, which is refilled when it is met again at a shallower
     * depth. With maxDepth 0, the copy has scalars only and null tickets; with maxDepth 1, tickets
     * is filled with Boleto copies built at depth 1.
     */
    public static Transaction createDetachedCopy(Transaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit yields null rather than an empty object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records both the copy and the shallowest depth it was built at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Transaction unmanagedObject;
        // A first visit registers the new copy before its fields are filled, so a link back to
        // this object returns the same copy.
        if (cachedObject == null) {
            unmanagedObject = new Transaction();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth, the existing copy already has at least
                // as much of the graph, so it is returned as is.
                return (Transaction) cachedObject.object;
            }
            // Met at a shallower depth, the same copy is refilled and its minDepth lowered. For
            // example, an object first built at depth 2 with maxDepth 2 has null tickets; reached
            // again at depth 1, it gets a tickets list.
            unmanagedObject = (Transaction) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy is written through its own accessors as an unmanaged object, while the source
        // is read through proxy getters, so the source must still be valid.
        TransactionRealmProxyInterface unmanagedCopy = (TransactionRealmProxyInterface) unmanagedObject;
        TransactionRealmProxyInterface realmSource = (TransactionRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$reservationDate(realmSource.realmGet$reservationDate());
        unmanagedCopy.realmSet$movieID(realmSource.realmGet$movieID());
        unmanagedCopy.realmSet$movieName(realmSource.realmGet$movieName());
        unmanagedCopy.realmSet$poster(realmSource.realmGet$poster());
        unmanagedCopy.realmSet$cinemaName(realmSource.realmGet$cinemaName());
        unmanagedCopy.realmSet$cinemaVistaId(realmSource.realmGet$cinemaVistaId());
        unmanagedCopy.realmSet$showtimeID(realmSource.realmGet$showtimeID());
        unmanagedCopy.realmSet$showtime(realmSource.realmGet$showtime());
        // Scalars are copied first, then tickets, then the remaining scalars, in declaration
        // order.
        unmanagedCopy.realmSet$screen(realmSource.realmGet$screen());

        // Deep copy of tickets
        if (currentDepth == maxDepth) {
            // null rather than an empty list marks that the links were cut off by the depth limit.
            unmanagedCopy.realmSet$tickets(null);
        } else {
            // The managed list is read through the proxy; a managed row's list is not null.
            RealmList<Boleto> managedticketsList = realmSource.realmGet$tickets();
            RealmList<Boleto> unmanagedticketsList = new RealmList<Boleto>();
            // Set before it is filled, so the copy already refers to this list while the recursion
            // runs.
            unmanagedCopy.realmSet$tickets(unmanagedticketsList);
            // Each Boleto is copied one level deeper; since currentDepth is below maxDepth here,
            // nextDepth is at most maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedticketsList.size();
            for (int i = 0; i < size; i++) {
                // BoletoRealmProxy receives the same cache, so a Boleto reached from two
                // Transactions becomes one shared unmanaged copy.
                Boleto item = BoletoRealmProxy.createDetachedCopy(managedticketsList.get(i), nextDepth, maxDepth, cache);
                unmanagedticketsList.add(item);
            }
        }

        // The fields after tickets are copied in declaration order.
        unmanagedCopy.realmSet$seats(realmSource.realmGet$seats());
        unmanagedCopy.realmSet$total(realmSource.realmGet$total());
        unmanagedCopy.realmSet$bookingId(realmSource.realmGet$bookingId());
        unmanagedCopy.realmSet$bookingNumber(realmSource.realmGet$bookingNumber());
        unmanagedCopy.realmSet$transactionNumber(realmSource.realmGet$transactionNumber());
        unmanagedCopy.realmSet$paymentMethod(realmSource.realmGet$paymentMethod());
        unmanagedCopy.realmSet$currentCountry(realmSource.realmGet$currentCountry());
        unmanagedCopy.realmSet$typeOrder(realmSource.realmGet$typeOrder());
        unmanagedCopy.realmSet$subtotal(realmSource.realmGet$subtotal());
        unmanagedCopy.realmSet$serviceCharge(realmSource.realmGet$serviceCharge());
        unmanagedCopy.realmSet$iconFormat(realmSource.realmGet$iconFormat());
        unmanagedCopy.realmSet$formatName(realmSource.realmGet$formatName());
        unmanagedCopy.realmSet$fullFormatName(realmSource.realmGet$fullFormatName());
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());
        unmanagedCopy.realmSet$isInvoicing(realmSource.realmGet$isInvoicing());
        unmanagedCopy.realmSet$totalPoints(realmSource.realmGet$totalPoints());
        unmanagedCopy.realmSet$googleWalletSaved(realmSource.realmGet$googleWalletSaved());
        unmanagedCopy.realmSet$sessionId(realmSource.realmGet$sessionId());
        // Unlike copy and update, the detached copy also gets id, because the unmanaged object has
        // no row that fixes it.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Returns the same instance that was stored in the cache for this source.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed Transaction except id with the values from
     * newObject, and returns the managed object. tickets is cleared and rebuilt, with items copied
     * or updated with update set to true. Only copyOrUpdate calls it, after it has cached
     * realmObject.
     */
    static Transaction update(Realm realm, Transaction realmObject, Transaction newObject, Map<RealmModel, RealmObjectProxy> cache) {
        TransactionRealmProxyInterface realmObjectTarget = (TransactionRealmProxyInterface) realmObject;
        TransactionRealmProxyInterface realmObjectSource = (TransactionRealmProxyInterface) newObject;
        // The target is fully constructed, so each setter writes through the Row with
        // checkIfValid.
        realmObjectTarget.realmSet$reservationDate(realmObjectSource.realmGet$reservationDate());
        realmObjectTarget.realmSet$movieID(realmObjectSource.realmGet$movieID());
        realmObjectTarget.realmSet$movieName(realmObjectSource.realmGet$movieName());
        realmObjectTarget.realmSet$poster(realmObjectSource.realmGet$poster());
        realmObjectTarget.realmSet$cinemaName(realmObjectSource.realmGet$cinemaName());
        realmObjectTarget.realmSet$cinemaVistaId(realmObjectSource.realmGet$cinemaVistaId());
        realmObjectTarget.realmSet$showtimeID(realmObjectSource.realmGet$showtimeID());
        realmObjectTarget.realmSet$showtime(realmObjectSource.realmGet$showtime());
        realmObjectTarget.realmSet$screen(realmObjectSource.realmGet$screen());

        // A null source list leaves the target's list empty after the clear below.
        RealmList<Boleto> ticketsRealmList = realmObjectSource.realmGet$tickets();
        RealmList<Boleto> ticketsManagedCopy = realmObjectTarget.realmGet$tickets();
        // Clearing first makes the stored links equal the source list, not a merge of the two.
        ticketsManagedCopy.clear();
        // Items are appended in source order.
        if (ticketsRealmList != null) {
            for (int i = 0; i < ticketsRealmList.size(); i++) {
                Boleto ticketsItem = ticketsRealmList.get(i);
                // An item already handled in this copy is linked to its cached managed object.
                Boleto cachebleticketsList = (Boleto) cache.get(ticketsItem);
                if (cachebleticketsList != null) {
                    ticketsManagedCopy.add(cachebleticketsList);
                } else {
                    // Other items are copied or updated with update fixed at true, so Boleto rows
                    // with matching keys are reused.
                    ticketsManagedCopy.add(BoletoRealmProxy.copyOrUpdate(realm, ticketsItem, true, cache));
                }
            }
        }

        // The fields after tickets are overwritten in declaration order, null Strings included.
        realmObjectTarget.realmSet$seats(realmObjectSource.realmGet$seats());
        realmObjectTarget.realmSet$total(realmObjectSource.realmGet$total());
        realmObjectTarget.realmSet$bookingId(realmObjectSource.realmGet$bookingId());
        realmObjectTarget.realmSet$bookingNumber(realmObjectSource.realmGet$bookingNumber());
        realmObjectTarget.realmSet$transactionNumber(realmObjectSource.realmGet$transactionNumber());
        realmObjectTarget.realmSet$paymentMethod(realmObjectSource.realmGet$paymentMethod());
        realmObjectTarget.realmSet$currentCountry(realmObjectSource.realmGet$currentCountry());
        realmObjectTarget.realmSet$typeOrder(realmObjectSource.realmGet$typeOrder());
        realmObjectTarget.realmSet$subtotal(realmObjectSource.realmGet$subtotal());
        realmObjectTarget.realmSet$serviceCharge(realmObjectSource.realmGet$serviceCharge());
        realmObjectTarget.realmSet$iconFormat(realmObjectSource.realmGet$iconFormat());
        realmObjectTarget.realmSet$formatName(realmObjectSource.realmGet$formatName());
        realmObjectTarget.realmSet$fullFormatName(realmObjectSource.realmGet$fullFormatName());
        realmObjectTarget.realmSet$language(realmObjectSource.realmGet$language());
        realmObjectTarget.realmSet$isInvoicing(realmObjectSource.realmGet$isInvoicing());
        realmObjectTarget.realmSet$totalPoints(realmObjectSource.realmGet$totalPoints());
        realmObjectTarget.realmSet$googleWalletSaved(realmObjectSource.realmGet$googleWalletSaved());
        realmObjectTarget.realmSet$sessionId(realmObjectSource.realmGet$sessionId());
        // Returns the target that was passed in, now holding the source's values.
        return realmObject;
    }

    /**
     * Describes the row's current values. An invalid object gives only "Invalid object"; otherwise
     * the format is Transaction = proxy[{reservationDate:...},{movieID:...},...] in declaration
     * order, with null written as the text null.
     */
    @Override
    public String toString() {
        // The check comes first, because every getter below would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each property is appended as {name:value}, with commas between entries and a closing
        // bracket at the end.
        StringBuilder stringBuilder = new StringBuilder("Transaction = proxy[");
        stringBuilder.append("{reservationDate:");
        // Each String getter is called twice, once for the null test and once for the value, and
        // each call does its own validity check.
        stringBuilder.append(realmGet$reservationDate() != null ? realmGet$reservationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieID:");
        stringBuilder.append(realmGet$movieID() != null ? realmGet$movieID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieName:");
        stringBuilder.append(realmGet$movieName() != null ? realmGet$movieName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poster:");
        stringBuilder.append(realmGet$poster() != null ? realmGet$poster() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cinemaName:");
        stringBuilder.append(realmGet$cinemaName() != null ? realmGet$cinemaName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cinemaVistaId:");
        stringBuilder.append(realmGet$cinemaVistaId() != null ? realmGet$cinemaVistaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showtimeID:");
        stringBuilder.append(realmGet$showtimeID() != null ? realmGet$showtimeID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showtime:");
        stringBuilder.append(realmGet$showtime() != null ? realmGet$showtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // Primitive values are appended directly, with no null case.
        stringBuilder.append("{screen:");
        stringBuilder.append(realmGet$screen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tickets:");
        // Only the list size is shown, for example RealmList<Boleto>[3], not the tickets
        // themselves.
        stringBuilder.append("RealmList<Boleto>[").append(realmGet$tickets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seats:");
        stringBuilder.append(realmGet$seats() != null ? realmGet$seats() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingId:");
        stringBuilder.append(realmGet$bookingId() != null ? realmGet$bookingId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingNumber:");
        stringBuilder.append(realmGet$bookingNumber() != null ? realmGet$bookingNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionNumber:");
        stringBuilder.append(realmGet$transactionNumber() != null ? realmGet$transactionNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentMethod:");
        stringBuilder.append(realmGet$paymentMethod() != null ? realmGet$paymentMethod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentCountry:");
        stringBuilder.append(realmGet$currentCountry() != null ? realmGet$currentCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeOrder:");
        stringBuilder.append(realmGet$typeOrder() != null ? realmGet$typeOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtotal:");
        stringBuilder.append(realmGet$subtotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceCharge:");
        stringBuilder.append(realmGet$serviceCharge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconFormat:");
        stringBuilder.append(realmGet$iconFormat() != null ? realmGet$iconFormat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formatName:");
        stringBuilder.append(realmGet$formatName() != null ? realmGet$formatName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullFormatName:");
        stringBuilder.append(realmGet$fullFormatName() != null ? realmGet$fullFormatName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInvoicing:");
        stringBuilder.append(realmGet$isInvoicing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPoints:");
        stringBuilder.append(realmGet$totalPoints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googleWalletSaved:");
        stringBuilder.append(realmGet$googleWalletSaved());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionId:");
        stringBuilder.append(realmGet$sessionId() != null ? realmGet$sessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // id is the last entry, followed by the closing bracket.
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the shared state, which is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row index, which are the same three values
     * equals compares. Two proxies on the same row of the same file therefore hash equally even
     * when they belong to different Realm instances.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, 4294967298 >>> 32 is 1, 4294967298
        // ^ 1 is 4294967299, and the cast to int keeps the low bits, 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their Realm path, table name and row index all match, so identity
     * is row-based. The getClass test means an unmanaged Transaction never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Checking exact classes keeps subclasses and plain Transaction objects out, so the cast
        // below is always valid.
        if (o == null || getClass() != o.getClass()) return false;

        TransactionRealmProxy aTransaction = (TransactionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTransaction.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as a match; a null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTransaction.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the file and table have already matched.
        if (proxyState.getRow$realm().getIndex() != aTransaction.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
