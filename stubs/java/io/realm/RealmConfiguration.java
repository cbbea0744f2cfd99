/*
 * Keeps only a Realm's name, schema version, migration and module model classes, unlike Realm's
 * RealmConfiguration, which also holds a directory, an encryption key and other settings; equals
 * and hashCode therefore compare just these four values, so configurations that Realm would count
 * as different can be equal here.
 */
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for Realm's RealmConfiguration: which Realm to open (name), its schema version, its
 * migration and the model classes of its modules. Two configurations are equal when all of these
 * are; only equal configurations may be open on the same Realm at once.
 */
public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    /** The model classes of the modules; null means every model class. */
    final Set<Class<?>> modelClasses;

    private RealmConfiguration(String name, long schemaVersion, RealmMigration migration,
                               Set<Class<?>> modelClasses) {
        this.name = name;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
        this.modelClasses = modelClasses;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealmConfiguration)) return false;
        RealmConfiguration other = (RealmConfiguration) o;
        return schemaVersion == other.schemaVersion
                && name.equals(other.name)
                && Objects.equals(migration, other.migration)
                && Objects.equals(modelClasses, other.modelClasses);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, schemaVersion, migration, modelClasses);
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            Realm.checkInitialized();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            addModule(baseModule);
            if (additionalModules != null) {
                for (Object module : additionalModules) {
                    addModule(module);
                }
            }
            return this;
        }

        private void addModule(Object module) {
            if (module == null) {
                return;
            }
            if (!module.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName()
                        + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            modules.add(module);
        }

        public RealmConfiguration build() {
            Set<Class<?>> classes = null;
            if (!modules.isEmpty()) {
                classes = new HashSet<>();
                for (Object module : modules) {
                    RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
                    if (annotation.allClasses() || annotation.classes().length == 0) {
                        classes = null;
                        break;
                    }
                    classes.addAll(Arrays.asList(annotation.classes()));
                }
            }
            return new RealmConfiguration(name, schemaVersion, migration, classes);
        }
    }
}
