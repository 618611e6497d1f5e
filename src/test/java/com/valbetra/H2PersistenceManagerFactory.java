/*
 * Builds a DataNucleus JDO factory on an in-process H2 database named by the caller. The factory
 * creates the tables from the entity annotations on first use. Because of DB_CLOSE_DELAY=-1, the
 * database outlives its connections, so every factory created with the same name in one run sees
 * the same data.
 */
package com.valbetra;

import java.util.HashMap;
import java.util.Map;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManagerFactory;

/**
 * A JDO PersistenceManagerFactory on an in-process H2 database, its tables created from the annotations.
 */
public final class H2PersistenceManagerFactory {

    private H2PersistenceManagerFactory() {
    }

    public static PersistenceManagerFactory create(final String databaseName) {
        final Map<String, String> properties = new HashMap<>();
        properties.put("javax.jdo.PersistenceManagerFactoryClass", "org.datanucleus.api.jdo.JDOPersistenceManagerFactory");
        properties.put("javax.jdo.option.ConnectionURL", "jdbc:h2:mem:" + databaseName + ";DB_CLOSE_DELAY=-1");
        properties.put("javax.jdo.option.ConnectionDriverName", "org.h2.Driver");
        properties.put("javax.jdo.option.ConnectionUserName", "sa");
        properties.put("javax.jdo.option.ConnectionPassword", "");
        // Creates missing tables and columns from the persistence annotations, so the tests need
        // no schema script.
        properties.put("datanucleus.schema.autoCreateAll", "true");
        return JDOHelper.getPersistenceManagerFactory(properties);
    }
}
