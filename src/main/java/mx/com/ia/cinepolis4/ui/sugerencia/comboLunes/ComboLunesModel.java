package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import java.io.Serializable;

/**
 * Presentation model of the Monday combo suggestion: the server's database version being
 * downloaded and whether the local database is ready.
 */
public class ComboLunesModel implements Serializable {

    private String databaseVersion = "";
    private boolean dataBaseDownloading = false;

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public void setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
    }

    public boolean isDataBaseDownloading() {
        return dataBaseDownloading;
    }

    public void setDataBaseDownloading(boolean dataBaseDownloading) {
        this.dataBaseDownloading = dataBaseDownloading;
    }
}
