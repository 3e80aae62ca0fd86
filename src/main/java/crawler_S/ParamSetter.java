/*
 * Prepares a site by adding a current row for its id and creating its subpage directory.
 */
package crawler_S;

import java.io.File;

public class ParamSetter
{
	public void initialByWebId(String webId)
	{
		DBUtil.insert("current", Integer.parseInt(webId));
	}

	public void createNewfile(String workfile, String webId)
	{
		new File(workfile + "/" + webId + "/subpage/").mkdirs();
	}
}
