/*
 * Static helpers that build SQL text from table and column names, bind each value as a string
 * parameter, and run it through the shared run method. run opens a new connection for every call,
 * using the url, user and password fields. Call config before any query to use a different
 * database; otherwise the defaults apply.
 */
package crawler_S;

import java.sql.*;
import java.util.*;

public class DBUtil
{
	static String url = "jdbc:mariadb://localhost/crawler";
	static String user = "crawler";
	static String pass = "crawler";

	public static void config(String dbURL, String dbUser, String dbPass)
	{
		url = dbURL;
		user = dbUser;
		pass = dbPass;
	}

	public static String[][] select(String table, String[] fields, int webId)
	{
		return select(table, fields, new String[] {"webId"}, new String[] {webId + ""});
	}

	public static String[][] select(String table, String[] fields, String[] con, String[] conV)
	{
		// Example: con {"a","b"} gives "where a=? and b=?", so conV needs one value per name, in
		// the same order.
		return run("select " + String.join(",", fields) + " from " + table + " where " + String.join("=? and ", con) + "=?", conV);
	}

	public static void update(String table, String[] params, String[] values, int webId)
	{
		// webId is appended as the last bound value to fill the final placeholder.
		String[] all = Arrays.copyOf(values, values.length + 1);
		all[values.length] = webId + "";
		run("update " + table + " set " + String.join("=?,", params) + "=? where webId=?", all);
	}

	public static void insert(String table, int webId)
	{
		// insert ignore keeps an existing row for this webId instead of failing.
		run("insert ignore into " + table + "(webId) values(?)", webId + "");
	}

	private static String[][] run(String sql, String... values)
	{
		List<String[]> rows = new ArrayList<>();
		try (Connection connection = DriverManager.getConnection(url, user, pass); PreparedStatement statement = connection.prepareStatement(sql))
		{
			for (int i = 0; i < values.length; i++)
			{
				statement.setString(i + 1, values[i]);
			}
			// execute returns true only when a result set is produced, so updates and inserts
			// return an empty array.
			if (statement.execute())
			{
				ResultSet result = statement.getResultSet();
				while (result.next())
				{
					String[] row = new String[result.getMetaData().getColumnCount()];
					for (int i = 0; i < row.length; i++)
					{
						row[i] = result.getString(i + 1);
					}
					rows.add(row);
				}
			}
		}
		catch (SQLException e)
		{
			// On a database error, run returns whatever rows were collected before the failure.
			e.printStackTrace();
		}
		return rows.toArray(new String[0][]);
	}
}
