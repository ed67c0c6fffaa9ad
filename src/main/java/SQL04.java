/*
 * Connects to a local Raima database over JDBC, recreates database SQL04 with a single-column
 * table keyed on id, inserts ten distinct random values and prints them back sorted. main must
 * call CreateDatabase before inserting, and its finally block closes the result set, statement and
 * connection in reverse order of creation.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Random;

public class SQL04 {
    public static void main(String args[]) throws SQLException {
        Connection con = null;
        Statement stmt = null;
        ResultSet res = null;
        try {
            con = DriverManager.getConnection("jdbc:raima:rdm://local");
            // With auto-commit on, each INSERT is committed as it runs, so CreateDatabase skips
            // its explicit commit.
            con.setAutoCommit(true);
            CreateDatabase(con);
            stmt = con.createStatement();
            Random ran = new Random();
            // id is the primary key, so the values must not repeat
            int[] values = ran.ints().map(n -> n % 100).distinct().limit(10).toArray();
            // Do 10 inserts of random numbers -99 to 99
            for (int i = 0; i < 10; i++)
                stmt.executeUpdate("INSERT INTO IndTab VALUES "
                        + values[i]);
            // Read and print the records in order
            res = stmt.executeQuery("SELECT id FROM IndTab order by id");
            while (res.next())
                System.out.println(res.getInt(1)); // should be in order
        }
        catch (SQLException exc) {
            exc.printStackTrace();
        } finally {
            if (res != null) res.close();
            if (stmt != null) stmt.close();
            if (con != null) con.close();
        }
    }

    private static void CreateDatabase(Connection cnxn) {
        Statement stmt = null;

        try {
            stmt = cnxn.createStatement();
            try {
                // Dropping first lets a rerun start from an empty table; when the database does
                // not yet exist, the drop fails and that error is ignored.
                stmt.executeUpdate("DROP DATABASE SQL04");
            } catch (SQLException exc) {
                // ignore error
            }
            stmt.execute("CREATE DATABASE SQL04");
            stmt.execute("CREATE TABLE IndTab (id INTEGER PRIMARY KEY)");
            if (!cnxn.getAutoCommit()) cnxn.commit();
            stmt.close();
            stmt = null;
        } catch (SQLException exc) {
            exc.printStackTrace();
        }
    }
}
