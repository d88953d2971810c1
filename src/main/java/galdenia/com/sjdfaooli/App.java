/*
 * The application: keeps itself reachable for the classes that read settings, assets and the
 * bill database without a context of their own, and opens that database.
 */
package galdenia.com.sjdfaooli;

import android.app.Application;

import bill.app.core.data.BillDao;

public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BillDao.init(this);
    }
}
