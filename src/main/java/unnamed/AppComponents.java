/*
 * Holds a token and shared components tied to one Application. Only the application is set at
 * construction; every other field stays null until assigned.
 */
package unnamed;

import android.app.Application;

public final class AppComponents {
    public ConfigComponent config;

    public String token = null;
    public SessionComponent session = null;
    public DataSourceComponent dataSource;
    public final Application application;

    public AppComponents(Application application) {
        this.application = application;
    }
}
