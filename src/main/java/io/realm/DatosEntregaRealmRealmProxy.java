/*
 * Maps the DatosEntregaRealm model, eleven nullable string properties, onto a Realm table named
 * class_DatosEntregaRealm, and holds the ways such objects are read, written, imported and copied.
 * Each proxy instance wraps one table row. realm$injectObjectContext fills proxyState and
 * columnInfo from the per-thread object context, and after that each realmGet$/realmSet$ pair
 * reads or writes one column by the index kept in DatosEntregaRealmColumnInfo. The static side
 * needs no instance: validateTable checks an existing file against the expected layout and returns
 * the column indices, and the JSON methods build managed objects field by field. copy/copyOrUpdate
 * and insert/insertOrUpdate move unmanaged objects into a Realm, while createDetachedCopy goes the
 * other way. Column indices must be resolved, by validateTable or from the schema's column info,
 * before any row is touched.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

import mx.com.ia.cinepolis.core.realm.DatosEntregaRealm;

import org.json.JSONException;
import org.json.JSONObject;

public class DatosEntregaRealmRealmProxy extends DatosEntregaRealm
        implements RealmObjectProxy, DatosEntregaRealmRealmProxyInterface {

    /**
     * Holds the table column index of each of the eleven properties, so accessors address columns
     * by number rather than by name. validateTable builds it, and realm$injectObjectContext reads
     * it back from the object context.
     */
    static final class DatosEntregaRealmColumnInfo extends ColumnInfo {

        /**
         * Each field is a column index within class_DatosEntregaRealm, filled by addColumnDetails
         * in the constructor below. All eleven columns are of type STRING.
         */
        long idCinemaIndex;
        long nombreCinemaIndex;
        long idPeliculaIndex;
        long nombrePeliculaIndex;
        long idFuncionIndex;
        long horaFuncionIndex;
        long salaIndex;
        long asientoIndex;
        long horaEntregaIndex;
        long horaFuncionOriginalFormatIndex;
        long posterMovieIndex;

        /**
         * Looks up each property by name in the given table and records its index. The capacity 11
         * passed to super matches the number of addColumnDetails calls. Adding a property
         * therefore means raising that number and adding a matching line here, in copy, in
         * FIELD_NAMES, in the schema builder and in validateTable.
         */
        DatosEntregaRealmColumnInfo(SharedRealm realm, Table table) {
            super(11);
            this.idCinemaIndex = addColumnDetails(table, "idCinema", RealmFieldType.STRING);
            this.nombreCinemaIndex = addColumnDetails(table, "nombreCinema", RealmFieldType.STRING);
            this.idPeliculaIndex = addColumnDetails(table, "idPelicula", RealmFieldType.STRING);
            this.nombrePeliculaIndex = addColumnDetails(table, "nombrePelicula", RealmFieldType.STRING);
            this.idFuncionIndex = addColumnDetails(table, "idFuncion", RealmFieldType.STRING);
            this.horaFuncionIndex = addColumnDetails(table, "horaFuncion", RealmFieldType.STRING);
            this.salaIndex = addColumnDetails(table, "sala", RealmFieldType.STRING);
            this.asientoIndex = addColumnDetails(table, "asiento", RealmFieldType.STRING);
            this.horaEntregaIndex = addColumnDetails(table, "horaEntrega", RealmFieldType.STRING);
            this.horaFuncionOriginalFormatIndex = addColumnDetails(table, "horaFuncionOriginalFormat", RealmFieldType.STRING);
            this.posterMovieIndex = addColumnDetails(table, "posterMovie", RealmFieldType.STRING);
        }

        /**
         * Used by copy(boolean). The base class copies its own state, then the override below
         * copies the eleven indices, so the new object describes the same column layout as src.
         */
        DatosEntregaRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DatosEntregaRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be DatosEntregaRealmColumnInfo, or the casts throw
         * ClassCastException. The index fields are copied one by one. A field left out here would
         * keep Java's default of 0 in the copy and would address the table's first column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DatosEntregaRealmColumnInfo src = (DatosEntregaRealmColumnInfo) rawSrc;
            final DatosEntregaRealmColumnInfo dst = (DatosEntregaRealmColumnInfo) rawDst;
            dst.idCinemaIndex = src.idCinemaIndex;
            dst.nombreCinemaIndex = src.nombreCinemaIndex;
            dst.idPeliculaIndex = src.idPeliculaIndex;
            dst.nombrePeliculaIndex = src.nombrePeliculaIndex;
            dst.idFuncionIndex = src.idFuncionIndex;
            dst.horaFuncionIndex = src.horaFuncionIndex;
            dst.salaIndex = src.salaIndex;
            dst.asientoIndex = src.asientoIndex;
            dst.horaEntregaIndex = src.horaEntregaIndex;
            dst.horaFuncionOriginalFormatIndex = src.horaFuncionOriginalFormatIndex;
            dst.posterMovieIndex = src.posterMovieIndex;
        }
    }

    /**
     * Built once when the class loads. It does not read FIELD_NAMES, so running before the static
     * block below does no harm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in the same order as the column-info fields and the schema properties. The
     * list is wrapped as unmodifiable so callers of getFieldNames cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("idCinema");
        fieldNames.add("nombreCinema");
        fieldNames.add("idPelicula");
        fieldNames.add("nombrePelicula");
        fieldNames.add("idFuncion");
        fieldNames.add("horaFuncion");
        fieldNames.add("sala");
        fieldNames.add("asiento");
        fieldNames.add("horaEntrega");
        fieldNames.add("horaFuncionOriginalFormat");
        fieldNames.add("posterMovie");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both stay null until realm$injectObjectContext runs. Every getter and setter dereferences
     * them, so a proxy used before injection throws NullPointerException.
     */
    private DatosEntregaRealmColumnInfo columnInfo;
    private ProxyState<DatosEntregaRealm> proxyState;

    /**
     * Needs proxyState to have been set by realm$injectObjectContext before this body runs, or the
     * call throws NullPointerException. Marking construction finished moves the setters from the
     * default-value path to the checked write path.
     */
    DatosEntregaRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is read for the current thread, so injection picks up whatever object
        // creation set up on this thread just before.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DatosEntregaRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DatosEntregaRealm>(this);
        // The Realm and row stored here are what every getter and setter below goes through.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still valid, then reads the idCinema cell of this proxy's
     * row. The column is nullable, so null is a possible result.
     */
    @SuppressWarnings("cast")
    public String realmGet$idCinema() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idCinemaIndex);
    }

    /**
     * Has two paths. While the object is still under construction, the value is written only if
     * the context accepts default values. The write then goes through the Table, with the final
     * true argument flagging it as a default value. After construction, the Realm is checked for
     * validity and the row is written directly. In both paths null is stored as a null cell rather
     * than rejected, which relies on the column being nullable, as validateTable requires.
     */
    public void realmSet$idCinema(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value silently and leaves whatever the row already holds.
            // The object context decides this through setAcceptDefaultValue$realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the row's Table with the row index because that overload
            // takes the default-value flag, which the Row setters below do not.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCinemaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idCinemaIndex, row.getIndex(), value, true);
            return;
        }
        // The construction path above makes no validity check. This path does, so writes to a
        // closed or invalid Realm fail here rather than in the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idCinemaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idCinemaIndex, value);
    }

    /**
     * Same validity check and read as realmGet$idCinema, for the nombreCinema column.
     */
    @SuppressWarnings("cast")
    public String realmGet$nombreCinema() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nombreCinemaIndex);
    }

    /**
     * Same two-path write as realmSet$idCinema: a default-flagged Table write during construction,
     * a checked Row write afterwards, targeting nombreCinema.
     */
    public void realmSet$nombreCinema(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nombreCinemaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nombreCinemaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nombreCinemaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nombreCinemaIndex, value);
    }

    /**
     * Validity check, then a read of the idPelicula cell; null is a possible result.
     */
    @SuppressWarnings("cast")
    public String realmGet$idPelicula() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idPeliculaIndex);
    }

    /**
     * Same construction/normal split as realmSet$idCinema, writing the idPelicula column; null
     * becomes a null cell.
     */
    public void realmSet$idPelicula(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idPeliculaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idPeliculaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idPeliculaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idPeliculaIndex, value);
    }

    /**
     * Reads nombrePelicula after checking the Realm, exactly as the other getters do.
     */
    @SuppressWarnings("cast")
    public String realmGet$nombrePelicula() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nombrePeliculaIndex);
    }

    /**
     * Two-path write into nombrePelicula. During construction, the value is ignored unless the
     * context accepts defaults.
     */
    public void realmSet$nombrePelicula(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nombrePeliculaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nombrePeliculaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nombrePeliculaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nombrePeliculaIndex, value);
    }

    /**
     * Validity check and read of the idFuncion column.
     */
    @SuppressWarnings("cast")
    public String realmGet$idFuncion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idFuncionIndex);
    }

    /**
     * Two-path write into idFuncion, following the pattern described at realmSet$idCinema.
     */
    public void realmSet$idFuncion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idFuncionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idFuncionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idFuncionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idFuncionIndex, value);
    }

    /**
     * Reads the horaFuncion string after the Realm validity check; the value is returned as
     * stored, with no time parsing.
     */
    @SuppressWarnings("cast")
    public String realmGet$horaFuncion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.horaFuncionIndex);
    }

    /**
     * Two-path write into horaFuncion. The string is stored unchanged; no format is enforced here.
     */
    public void realmSet$horaFuncion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.horaFuncionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.horaFuncionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.horaFuncionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.horaFuncionIndex, value);
    }

    /**
     * Validity check and read of the sala column.
     */
    @SuppressWarnings("cast")
    public String realmGet$sala() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.salaIndex);
    }

    /**
     * Two-path write into sala, with the same null and under-construction handling as the other
     * setters.
     */
    public void realmSet$sala(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.salaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.salaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.salaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.salaIndex, value);
    }

    /**
     * Validity check and read of the asiento column.
     */
    @SuppressWarnings("cast")
    public String realmGet$asiento() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.asientoIndex);
    }

    /**
     * Two-path write into asiento; the default flag is used only while the object is under
     * construction.
     */
    public void realmSet$asiento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.asientoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.asientoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.asientoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.asientoIndex, value);
    }

    /**
     * Reads horaEntrega after the validity check; the value is returned as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$horaEntrega() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.horaEntregaIndex);
    }

    /**
     * Two-path write into horaEntrega, storing the string unchanged.
     */
    public void realmSet$horaEntrega(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.horaEntregaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.horaEntregaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.horaEntregaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.horaEntregaIndex, value);
    }

    /**
     * Reads horaFuncionOriginalFormat, a column separate from horaFuncion; neither accessor
     * derives one from the other.
     */
    @SuppressWarnings("cast")
    public String realmGet$horaFuncionOriginalFormat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.horaFuncionOriginalFormatIndex);
    }

    /**
     * Two-path write into horaFuncionOriginalFormat. It is independent of realmSet$horaFuncion, so
     * setting one leaves the other untouched.
     */
    public void realmSet$horaFuncionOriginalFormat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.horaFuncionOriginalFormatIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.horaFuncionOriginalFormatIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.horaFuncionOriginalFormatIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.horaFuncionOriginalFormatIndex, value);
    }

    /**
     * Validity check and read of the posterMovie column.
     */
    @SuppressWarnings("cast")
    public String realmGet$posterMovie() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.posterMovieIndex);
    }

    /**
     * Two-path write into posterMovie, the last of the eleven columns handled the same way.
     */
    public void realmSet$posterMovie(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.posterMovieIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.posterMovieIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.posterMovieIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.posterMovieIndex, value);
    }

    /**
     * Describes the class as the Realm expects it: eleven STRING properties in FIELD_NAMES order
     * under the name DatosEntregaRealm. The three false flags on each property line up with what
     * validateTable enforces: no primary key, and columns that accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DatosEntregaRealm");
        builder.addProperty("idCinema", RealmFieldType.STRING, false, false, false);
        builder.addProperty("nombreCinema", RealmFieldType.STRING, false, false, false);
        builder.addProperty("idPelicula", RealmFieldType.STRING, false, false, false);
        builder.addProperty("nombrePelicula", RealmFieldType.STRING, false, false, false);
        builder.addProperty("idFuncion", RealmFieldType.STRING, false, false, false);
        builder.addProperty("horaFuncion", RealmFieldType.STRING, false, false, false);
        builder.addProperty("sala", RealmFieldType.STRING, false, false, false);
        builder.addProperty("asiento", RealmFieldType.STRING, false, false, false);
        builder.addProperty("horaEntrega", RealmFieldType.STRING, false, false, false);
        builder.addProperty("horaFuncionOriginalFormat", RealmFieldType.STRING, false, false, false);
        builder.addProperty("posterMovie", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loads, so callers share it rather than
     * rebuilding the schema description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Compares the class_DatosEntregaRealm table of an existing file with this model and returns
     * the resolved column indices. Any mismatch throws RealmMigrationNeededException carrying the
     * file path. The checks run in a fixed order, so the first failing one decides the message:
     * table present, column count, no primary key, then, for each property, presence, STRING type
     * and nullability.
     */
    public static DatosEntregaRealmColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_DatosEntregaRealm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'DatosEntregaRealm' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_DatosEntregaRealm");
        // Column-count rules: fewer than 11 always fails, and more than 11 passes only when
        // allowExtraColumns is true, in which case it is just logged. For example, 12 columns with
        // allowExtraColumns true logs and goes on, 12 with false throws, and 10 throws either way.
        final long expectedColumnCount = 11;
        long foundColumnCount = table.getColumnCount();

        if (foundColumnCount != expectedColumnCount) {
            if (foundColumnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", foundColumnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
        }

        // Maps each existing column name to its type so the per-property checks below can look up
        // by name. Extra columns let through by allowExtraColumns end up in this map but are never
        // checked.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < foundColumnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-property checks because the nullability tests below need column
        // indices rather than names.
        final DatosEntregaRealmColumnInfo columnInfo = new DatosEntregaRealmColumnInfo(sharedRealm, table);

        // This model declares no primary key, so any primary key on the stored table is reported
        // as one that was removed.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each property gets the same three checks in turn: the column exists, its type is STRING,
        // and it accepts null. The exception text names the failing field.
        if (!columnTypes.containsKey("idCinema")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idCinema' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type is compared through the name-to-type map built above, so a same-named column of
        // another type is caught here rather than when a row is read.
        if (columnTypes.get("idCinema") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idCinema' in existing Realm file.");
        }
        // Nullability is checked by index from columnInfo because isColumnNullable takes a column
        // index. A non-nullable column would clash with the setters, which store null freely.
        if (!table.isColumnNullable(columnInfo.idCinemaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idCinema' is required. Either set @Required to field 'idCinema' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("nombreCinema")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nombreCinema' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nombreCinema") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nombreCinema' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nombreCinemaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nombreCinema' is required. Either set @Required to field 'nombreCinema' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("idPelicula")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idPelicula' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idPelicula") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idPelicula' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idPeliculaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idPelicula' is required. Either set @Required to field 'idPelicula' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("nombrePelicula")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nombrePelicula' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nombrePelicula") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nombrePelicula' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nombrePeliculaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nombrePelicula' is required. Either set @Required to field 'nombrePelicula' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("idFuncion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idFuncion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idFuncion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idFuncion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idFuncionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idFuncion' is required. Either set @Required to field 'idFuncion' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("horaFuncion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'horaFuncion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("horaFuncion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'horaFuncion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.horaFuncionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'horaFuncion' is required. Either set @Required to field 'horaFuncion' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("sala")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sala' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sala") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sala' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.salaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sala' is required. Either set @Required to field 'sala' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("asiento")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'asiento' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("asiento") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'asiento' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.asientoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'asiento' is required. Either set @Required to field 'asiento' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("horaEntrega")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'horaEntrega' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("horaEntrega") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'horaEntrega' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.horaEntregaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'horaEntrega' is required. Either set @Required to field 'horaEntrega' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("horaFuncionOriginalFormat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'horaFuncionOriginalFormat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("horaFuncionOriginalFormat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'horaFuncionOriginalFormat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.horaFuncionOriginalFormatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'horaFuncionOriginalFormat' is required. Either set @Required to field 'horaFuncionOriginalFormat' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("posterMovie")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'posterMovie' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("posterMovie") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'posterMovie' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.posterMovieIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'posterMovie' is required. Either set @Required to field 'posterMovie' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every property has passed. The caller uses these indices for all later
        // row access in this Realm.
        return columnInfo;
    }

    /**
     * Internal table name: the model name after the class_ prefix, the same string validateTable
     * looks for.
     */
    public static String getTableName() {
        return "class_DatosEntregaRealm";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static DatosEntregaRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The true argument asks for default values to be accepted while the object is
        // constructed, and the empty exclude list leaves no field out.
        DatosEntregaRealm obj = realm.createObjectInternal(DatosEntregaRealm.class, true, excludeFields);
        final DatosEntregaRealmRealmProxyInterface objProxy = (DatosEntregaRealmRealmProxyInterface) obj;
        // has is tested before isNull because isNull is also true for a missing key. Testing
        // presence first keeps absent keys from overwriting the column with null.
        if (json.has("idCinema")) {
            if (json.isNull("idCinema")) {
                objProxy.realmSet$idCinema(null);
            } else {
                objProxy.realmSet$idCinema((String) json.getString("idCinema"));
            }
        }
        if (json.has("nombreCinema")) {
            if (json.isNull("nombreCinema")) {
                objProxy.realmSet$nombreCinema(null);
            } else {
                objProxy.realmSet$nombreCinema((String) json.getString("nombreCinema"));
            }
        }
        if (json.has("idPelicula")) {
            if (json.isNull("idPelicula")) {
                objProxy.realmSet$idPelicula(null);
            } else {
                objProxy.realmSet$idPelicula((String) json.getString("idPelicula"));
            }
        }
        if (json.has("nombrePelicula")) {
            if (json.isNull("nombrePelicula")) {
                objProxy.realmSet$nombrePelicula(null);
            } else {
                objProxy.realmSet$nombrePelicula((String) json.getString("nombrePelicula"));
            }
        }
        if (json.has("idFuncion")) {
            if (json.isNull("idFuncion")) {
                objProxy.realmSet$idFuncion(null);
            } else {
                objProxy.realmSet$idFuncion((String) json.getString("idFuncion"));
            }
        }
        if (json.has("horaFuncion")) {
            if (json.isNull("horaFuncion")) {
                objProxy.realmSet$horaFuncion(null);
            } else {
                objProxy.realmSet$horaFuncion((String) json.getString("horaFuncion"));
            }
        }
        if (json.has("sala")) {
            if (json.isNull("sala")) {
                objProxy.realmSet$sala(null);
            } else {
                objProxy.realmSet$sala((String) json.getString("sala"));
            }
        }
        if (json.has("asiento")) {
            if (json.isNull("asiento")) {
                objProxy.realmSet$asiento(null);
            } else {
                objProxy.realmSet$asiento((String) json.getString("asiento"));
            }
        }
        if (json.has("horaEntrega")) {
            if (json.isNull("horaEntrega")) {
                objProxy.realmSet$horaEntrega(null);
            } else {
                objProxy.realmSet$horaEntrega((String) json.getString("horaEntrega"));
            }
        }
        if (json.has("horaFuncionOriginalFormat")) {
            if (json.isNull("horaFuncionOriginalFormat")) {
                objProxy.realmSet$horaFuncionOriginalFormat(null);
            } else {
                objProxy.realmSet$horaFuncionOriginalFormat((String) json.getString("horaFuncionOriginalFormat"));
            }
        }
        if (json.has("posterMovie")) {
            if (json.isNull("posterMovie")) {
                objProxy.realmSet$posterMovie(null);
            } else {
                objProxy.realmSet$posterMovie((String) json.getString("posterMovie"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static DatosEntregaRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DatosEntregaRealm obj = new DatosEntregaRealm();
        final DatosEntregaRealmRealmProxyInterface objProxy = (DatosEntregaRealmRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. beginObject and endObject
        // consume its braces, so afterwards the reader sits just past this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idCinema")) {
                // A JSON null still has to be consumed with skipValue. Otherwise the next nextName
                // call would meet a value token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$idCinema(null);
                } else {
                    objProxy.realmSet$idCinema((String) reader.nextString());
                }
            } else if (name.equals("nombreCinema")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nombreCinema(null);
                } else {
                    objProxy.realmSet$nombreCinema((String) reader.nextString());
                }
            } else if (name.equals("idPelicula")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$idPelicula(null);
                } else {
                    objProxy.realmSet$idPelicula((String) reader.nextString());
                }
            } else if (name.equals("nombrePelicula")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nombrePelicula(null);
                } else {
                    objProxy.realmSet$nombrePelicula((String) reader.nextString());
                }
            } else if (name.equals("idFuncion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$idFuncion(null);
                } else {
                    objProxy.realmSet$idFuncion((String) reader.nextString());
                }
            } else if (name.equals("horaFuncion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$horaFuncion(null);
                } else {
                    objProxy.realmSet$horaFuncion((String) reader.nextString());
                }
            } else if (name.equals("sala")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sala(null);
                } else {
                    objProxy.realmSet$sala((String) reader.nextString());
                }
            } else if (name.equals("asiento")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$asiento(null);
                } else {
                    objProxy.realmSet$asiento((String) reader.nextString());
                }
            } else if (name.equals("horaEntrega")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$horaEntrega(null);
                } else {
                    objProxy.realmSet$horaEntrega((String) reader.nextString());
                }
            } else if (name.equals("horaFuncionOriginalFormat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$horaFuncionOriginalFormat(null);
                } else {
                    objProxy.realmSet$horaFuncionOriginalFormat((String) reader.nextString());
                }
            } else if (name.equals("posterMovie")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$posterMovie(null);
                } else {
                    objProxy.realmSet$posterMovie((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra fields in the input do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes obj into a new row and returns the managed object; obj itself stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed DatosEntregaRealm for object, reusing one where possible. An object
     * already managed by a Realm with the same path comes back unchanged, and one already copied
     * in this operation comes back from cache. Anything else is copied into a new row.
     */
    public static DatosEntregaRealm copyOrUpdate(Realm realm, DatosEntregaRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An unmanaged proxy has no Realm here, skips these checks and goes on to the copy
            // path.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object belonging to a Realm on another thread is refused, even when
                // the file path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means object already lives in this Realm, so no copy
                // is made. A managed object from a different file on the same thread falls through
                // and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed copies made during one top-level operation, so
        // a source seen twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DatosEntregaRealm) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row without accepting default values (the false argument), then copies
     * all eleven strings from the source, nulls included.
     */
    public static DatosEntregaRealm copy(Realm realm, DatosEntregaRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DatosEntregaRealm) cachedRealmObject;
        } else {
            DatosEntregaRealm realmObject = realm.createObjectInternal(DatosEntregaRealm.class, false, Collections.emptyList());
            // The copy is registered in cache before any field is read, so a later lookup of the
            // same source in this operation returns this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            DatosEntregaRealmRealmProxyInterface realmObjectSource = (DatosEntregaRealmRealmProxyInterface) newObject;
            DatosEntregaRealmRealmProxyInterface realmObjectCopy = (DatosEntregaRealmRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$idCinema(realmObjectSource.realmGet$idCinema());
            realmObjectCopy.realmSet$nombreCinema(realmObjectSource.realmGet$nombreCinema());
            realmObjectCopy.realmSet$idPelicula(realmObjectSource.realmGet$idPelicula());
            realmObjectCopy.realmSet$nombrePelicula(realmObjectSource.realmGet$nombrePelicula());
            realmObjectCopy.realmSet$idFuncion(realmObjectSource.realmGet$idFuncion());
            realmObjectCopy.realmSet$horaFuncion(realmObjectSource.realmGet$horaFuncion());
            realmObjectCopy.realmSet$sala(realmObjectSource.realmGet$sala());
            realmObjectCopy.realmSet$asiento(realmObjectSource.realmGet$asiento());
            realmObjectCopy.realmSet$horaEntrega(realmObjectSource.realmGet$horaEntrega());
            realmObjectCopy.realmSet$horaFuncionOriginalFormat(realmObjectSource.realmGet$horaFuncionOriginalFormat());
            realmObjectCopy.realmSet$posterMovie(realmObjectSource.realmGet$posterMovie());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls, without creating a proxy, and returns
     * the row index. An object already managed by a Realm at the same path returns its existing
     * row index and nothing is written. Null properties are not written, so those cells keep
     * whatever a freshly created row holds.
     */
    public static long insert(Realm realm, DatosEntregaRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // Both conditions are needed: an unmanaged proxy has no Realm, and a proxy from
            // another file has to be written as a new row here.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DatosEntregaRealm.class);
        // The native pointer and column info are fetched once and reused for every column write
        // below.
        long tableNativePtr = table.getNativePtr();
        DatosEntregaRealmColumnInfo columnInfo = (DatosEntregaRealmColumnInfo) realm.schema.getColumnInfo(DatosEntregaRealm.class);
        // createRow gives the index of the new empty row; every write below addresses it.
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields are written, so the caller can find the row this object went
        // to.
        cache.put(object, rowIndex);
        String realmGet$idCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idCinema();
        if (realmGet$idCinema != null) {
            // The false last argument marks this as a regular value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, realmGet$idCinema, false);
        }
        String realmGet$nombreCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombreCinema();
        if (realmGet$nombreCinema != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, realmGet$nombreCinema, false);
        }
        String realmGet$idPelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idPelicula();
        if (realmGet$idPelicula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, realmGet$idPelicula, false);
        }
        String realmGet$nombrePelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombrePelicula();
        if (realmGet$nombrePelicula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, realmGet$nombrePelicula, false);
        }
        String realmGet$idFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idFuncion();
        if (realmGet$idFuncion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, realmGet$idFuncion, false);
        }
        String realmGet$horaFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncion();
        if (realmGet$horaFuncion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, realmGet$horaFuncion, false);
        }
        String realmGet$sala = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$sala();
        if (realmGet$sala != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salaIndex, rowIndex, realmGet$sala, false);
        }
        String realmGet$asiento = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$asiento();
        if (realmGet$asiento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asientoIndex, rowIndex, realmGet$asiento, false);
        }
        String realmGet$horaEntrega = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaEntrega();
        if (realmGet$horaEntrega != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, realmGet$horaEntrega, false);
        }
        String realmGet$horaFuncionOriginalFormat = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncionOriginalFormat();
        if (realmGet$horaFuncionOriginalFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, realmGet$horaFuncionOriginalFormat, false);
        }
        String realmGet$posterMovie = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$posterMovie();
        if (realmGet$posterMovie != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posterMovieIndex, rowIndex, realmGet$posterMovie, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are resolved once for the whole
     * iterator. Objects already in cache are skipped, and managed objects of the same file are
     * only recorded with their current row index. Every other object gets a new row with its
     * non-null properties written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DatosEntregaRealm.class);
        long tableNativePtr = table.getNativePtr();
        DatosEntregaRealmColumnInfo columnInfo = (DatosEntregaRealmColumnInfo) realm.schema.getColumnInfo(DatosEntregaRealm.class);
        DatosEntregaRealm object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a different model type;
            // objects before it have already been written.
            object = (DatosEntregaRealm) objects.next();
            // The containsKey check lets the same object appear twice, or arrive already written,
            // without producing a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$idCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idCinema();
                if (realmGet$idCinema != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, realmGet$idCinema, false);
                }
                String realmGet$nombreCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombreCinema();
                if (realmGet$nombreCinema != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, realmGet$nombreCinema, false);
                }
                String realmGet$idPelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idPelicula();
                if (realmGet$idPelicula != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, realmGet$idPelicula, false);
                }
                String realmGet$nombrePelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombrePelicula();
                if (realmGet$nombrePelicula != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, realmGet$nombrePelicula, false);
                }
                String realmGet$idFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idFuncion();
                if (realmGet$idFuncion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, realmGet$idFuncion, false);
                }
                String realmGet$horaFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncion();
                if (realmGet$horaFuncion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, realmGet$horaFuncion, false);
                }
                String realmGet$sala = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$sala();
                if (realmGet$sala != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salaIndex, rowIndex, realmGet$sala, false);
                }
                String realmGet$asiento = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$asiento();
                if (realmGet$asiento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.asientoIndex, rowIndex, realmGet$asiento, false);
                }
                String realmGet$horaEntrega = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaEntrega();
                if (realmGet$horaEntrega != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, realmGet$horaEntrega, false);
                }
                String realmGet$horaFuncionOriginalFormat = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncionOriginalFormat();
                if (realmGet$horaFuncionOriginalFormat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, realmGet$horaFuncionOriginalFormat, false);
                }
                String realmGet$posterMovie = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$posterMovie();
                if (realmGet$posterMovie != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posterMovieIndex, rowIndex, realmGet$posterMovie, false);
                }
            }
        }
    }

    /**
     * Works like the single insert, except that null properties are written explicitly as null
     * instead of being skipped. The model has no primary key, so a new row is created just as in
     * insert. The cache and same-file shortcut behave the same way.
     */
    public static long insertOrUpdate(Realm realm, DatosEntregaRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DatosEntregaRealm.class);
        long tableNativePtr = table.getNativePtr();
        DatosEntregaRealmColumnInfo columnInfo = (DatosEntregaRealmColumnInfo) realm.schema.getColumnInfo(DatosEntregaRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$idCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idCinema();
        if (realmGet$idCinema != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, realmGet$idCinema, false);
        } else {
            // Explicit null write. insert leaves the cell untouched in this case instead.
            Table.nativeSetNull(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, false);
        }
        String realmGet$nombreCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombreCinema();
        if (realmGet$nombreCinema != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, realmGet$nombreCinema, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, false);
        }
        String realmGet$idPelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idPelicula();
        if (realmGet$idPelicula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, realmGet$idPelicula, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, false);
        }
        String realmGet$nombrePelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombrePelicula();
        if (realmGet$nombrePelicula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, realmGet$nombrePelicula, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, false);
        }
        String realmGet$idFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idFuncion();
        if (realmGet$idFuncion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, realmGet$idFuncion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, false);
        }
        String realmGet$horaFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncion();
        if (realmGet$horaFuncion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, realmGet$horaFuncion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, false);
        }
        String realmGet$sala = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$sala();
        if (realmGet$sala != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salaIndex, rowIndex, realmGet$sala, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salaIndex, rowIndex, false);
        }
        String realmGet$asiento = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$asiento();
        if (realmGet$asiento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asientoIndex, rowIndex, realmGet$asiento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.asientoIndex, rowIndex, false);
        }
        String realmGet$horaEntrega = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaEntrega();
        if (realmGet$horaEntrega != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, realmGet$horaEntrega, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, false);
        }
        String realmGet$horaFuncionOriginalFormat = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncionOriginalFormat();
        if (realmGet$horaFuncionOriginalFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, realmGet$horaFuncionOriginalFormat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, false);
        }
        String realmGet$posterMovie = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$posterMovie();
        if (realmGet$posterMovie != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posterMovieIndex, rowIndex, realmGet$posterMovie, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.posterMovieIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch counterpart of insertOrUpdate, with the same skipping rules as the batch insert:
     * cached objects are ignored, and same-file managed objects only record their index. Each new
     * row has every column written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DatosEntregaRealm.class);
        long tableNativePtr = table.getNativePtr();
        DatosEntregaRealmColumnInfo columnInfo = (DatosEntregaRealmColumnInfo) realm.schema.getColumnInfo(DatosEntregaRealm.class);
        DatosEntregaRealm object = null;
        while (objects.hasNext()) {
            object = (DatosEntregaRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // A new row is created for each object not skipped above; its index is cached
                // before the eleven column writes.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$idCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idCinema();
                if (realmGet$idCinema != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, realmGet$idCinema, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, false);
                }
                String realmGet$nombreCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombreCinema();
                if (realmGet$nombreCinema != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, realmGet$nombreCinema, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, false);
                }
                String realmGet$idPelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idPelicula();
                if (realmGet$idPelicula != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, realmGet$idPelicula, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, false);
                }
                String realmGet$nombrePelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombrePelicula();
                if (realmGet$nombrePelicula != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, realmGet$nombrePelicula, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, false);
                }
                String realmGet$idFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idFuncion();
                if (realmGet$idFuncion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, realmGet$idFuncion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, false);
                }
                String realmGet$horaFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncion();
                if (realmGet$horaFuncion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, realmGet$horaFuncion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, false);
                }
                String realmGet$sala = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$sala();
                if (realmGet$sala != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salaIndex, rowIndex, realmGet$sala, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.salaIndex, rowIndex, false);
                }
                String realmGet$asiento = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$asiento();
                if (realmGet$asiento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.asientoIndex, rowIndex, realmGet$asiento, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.asientoIndex, rowIndex, false);
                }
                String realmGet$horaEntrega = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaEntrega();
                if (realmGet$horaEntrega != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, realmGet$horaEntrega, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, false);
                }
                String realmGet$horaFuncionOriginalFormat = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncionOriginalFormat();
                if (realmGet$horaFuncionOriginalFormat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, realmGet$horaFuncionOriginalFormat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, false);
                }
                String realmGet$posterMovie = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$posterMovie();
                if (realmGet$posterMovie != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posterMovieIndex, rowIndex, realmGet$posterMovie, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.posterMovieIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged DatosEntregaRealm holding the current values of realmObject, and returns
     * null when realmObject is null or currentDepth exceeds maxDepth. cache records, for each
     * source, the shallowest depth at which a copy was made. A source reached again at the same or
     * a deeper level returns the existing copy, while one reached at a shallower level refills
     * that same copy.
     */
    public static DatosEntregaRealm createDetachedCopy(DatosEntregaRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DatosEntregaRealm standaloneObject;
        if (cachedObject == null) {
            // A fresh cache entry stores currentDepth as the shallowest depth seen so far for this
            // source.
            standaloneObject = new DatosEntregaRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // For example, a source cached at minDepth 2 and met again at depth 3 returns the
            // cached copy untouched. Met at depth 1, it reuses the copy object, sets minDepth to 1
            // and copies the fields again.
            if (currentDepth >= cachedObject.minDepth) {
                return (DatosEntregaRealm)cachedObject.object;
            }
            standaloneObject = (DatosEntregaRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DatosEntregaRealmRealmProxyInterface standaloneObjectProxy = (DatosEntregaRealmRealmProxyInterface) standaloneObject;
        DatosEntregaRealmRealmProxyInterface realmObjectSource = (DatosEntregaRealmRealmProxyInterface) realmObject;
        // All eleven values are copied across. When realmObject is a managed proxy, its getters
        // check Realm validity, so it must still be usable on this thread.
        standaloneObjectProxy.realmSet$idCinema(realmObjectSource.realmGet$idCinema());
        standaloneObjectProxy.realmSet$nombreCinema(realmObjectSource.realmGet$nombreCinema());
        standaloneObjectProxy.realmSet$idPelicula(realmObjectSource.realmGet$idPelicula());
        standaloneObjectProxy.realmSet$nombrePelicula(realmObjectSource.realmGet$nombrePelicula());
        standaloneObjectProxy.realmSet$idFuncion(realmObjectSource.realmGet$idFuncion());
        standaloneObjectProxy.realmSet$horaFuncion(realmObjectSource.realmGet$horaFuncion());
        standaloneObjectProxy.realmSet$sala(realmObjectSource.realmGet$sala());
        standaloneObjectProxy.realmSet$asiento(realmObjectSource.realmGet$asiento());
        standaloneObjectProxy.realmSet$horaEntrega(realmObjectSource.realmGet$horaEntrega());
        standaloneObjectProxy.realmSet$horaFuncionOriginalFormat(realmObjectSource.realmGet$horaFuncionOriginalFormat());
        standaloneObjectProxy.realmSet$posterMovie(realmObjectSource.realmGet$posterMovie());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // isValid is false for a deleted row or a closed Realm. The fixed text is returned instead
        // of reading a row that cannot be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DatosEntregaRealm = proxy[");
        stringBuilder.append("{idCinema:");
        stringBuilder.append(realmGet$idCinema() != null ? realmGet$idCinema() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nombreCinema:");
        stringBuilder.append(realmGet$nombreCinema() != null ? realmGet$nombreCinema() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idPelicula:");
        stringBuilder.append(realmGet$idPelicula() != null ? realmGet$idPelicula() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nombrePelicula:");
        stringBuilder.append(realmGet$nombrePelicula() != null ? realmGet$nombrePelicula() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idFuncion:");
        stringBuilder.append(realmGet$idFuncion() != null ? realmGet$idFuncion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horaFuncion:");
        stringBuilder.append(realmGet$horaFuncion() != null ? realmGet$horaFuncion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sala:");
        stringBuilder.append(realmGet$sala() != null ? realmGet$sala() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{asiento:");
        stringBuilder.append(realmGet$asiento() != null ? realmGet$asiento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horaEntrega:");
        stringBuilder.append(realmGet$horaEntrega() != null ? realmGet$horaEntrega() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horaFuncionOriginalFormat:");
        stringBuilder.append(realmGet$horaFuncionOriginalFormat() != null ? realmGet$horaFuncionOriginalFormat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posterMovie:");
        stringBuilder.append(realmGet$posterMovie() != null ? realmGet$posterMovie() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17 and multiplies by 31 before each addition, so the same parts in a
        // different order give a different result; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DatosEntregaRealmRealmProxy aDatosEntregaRealm = (DatosEntregaRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDatosEntregaRealm.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, a null and a non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDatosEntregaRealm.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-safe way as the paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last. Only the same file, table and index make two proxies
        // count as the same object.
        if (proxyState.getRow$realm().getIndex() != aDatosEntregaRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
