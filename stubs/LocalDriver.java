// Stand-in for the driver of jdbc:raima:rdm: URLs, handing on to in-memory H2; its wrapped
// connection and statements turn CREATE and DROP DATABASE into schemas.
import java.lang.reflect.*;
import java.sql.*;
import java.util.Properties;

public class LocalDriver extends org.h2.Driver {
    static {
        try {
            DriverManager.registerDriver(new LocalDriver());
        } catch (SQLException exc) {
            throw new ExceptionInInitializerError(exc);
        }
    }

    public boolean acceptsURL(String url) {
        return url.startsWith("jdbc:raima:rdm:");
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        // Whatever database the URL names, this stub connects to one shared in-memory H2 database,
        // kept alive by DB_CLOSE_DELAY=-1, unlike a driver opening the named database.
        return (Connection) wrap(super.connect("jdbc:h2:mem:rdm;DB_CLOSE_DELAY=-1", info), Connection.class);
    }

    private static Object wrap(Object target, Class<?> type) {
        return Proxy.newProxyInstance(LocalDriver.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (args != null && args[0] instanceof String)
                args[0] = ((String) args[0]).replaceFirst("^CREATE DATABASE (\\w+)", "CREATE SCHEMA $1; SET SCHEMA $1")
                        .replaceFirst("^DROP DATABASE (\\w+)", "DROP SCHEMA $1 CASCADE");
            try {
                Object result = method.invoke(target, args);
                return method.getName().equals("createStatement") ? wrap(result, Statement.class) : result;
            } catch (InvocationTargetException exc) {
                throw exc.getCause();
            }
        });
    }
}
