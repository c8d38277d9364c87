package ru.melrano.mobile.clickstream.db.processor;

import dao.AnalyticsDao;
import m1.u_2;

/**
 * Хранилище событий в локальной БД
 */
public abstract class SberbankAnalyticsDB extends u_2 {

    /**
     * Subclasses supply the DAO, and callers reach stored events only through it.
     */
    public abstract AnalyticsDao getAnalyticsDao();

}
