/*
 * Crawls pages with a headless HtmlUnit browser. The constructor reads the site's url and the
 * xpath rules matching con and conV from the database. run then appends the text of each matched
 * element to data.txt in the deduplicator's directory, writing each distinct text only once.
 */
package opt;

import crawler_S.DBUtil;
import java.nio.file.Files;
import java.util.List;
import org.openqa.selenium.*;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import static java.nio.file.StandardOpenOption.*;

/** Type 1 crawls the start page, type 2 the pages it links to. */
public class Selenium_opt implements Runnable
{
	public WebDriver driver;
	String url;
	String[][] rules;
	RAMMD5Dedutor dedu;
	int type;

	public Selenium_opt(int webId, String[] con, String[] conV, RAMMD5Dedutor dedu, int type)
	{
		// If no website row matches webId, the [0][0] index throws and construction fails.
		url = DBUtil.select("website", new String[] {"url"}, webId)[0][0];
		rules = DBUtil.select("rule", new String[] {"xpath"}, con, conV);
		this.dedu = dedu;
		this.type = type;
	}

	public void run()
	{
		try
		{
			driver = new HtmlUnitDriver();
			// Any type other than 2 crawls only the start page.
			List<String> pages = List.of(url);
			if (type == 2)
			{
				driver.get(url);
				// The start page itself is not scraped unless it links to itself.
				pages = driver.findElements(By.tagName("a")).stream().map(link -> link.getDomProperty("href")).toList();
			}
			for (String page : pages)
			{
				driver.get(page);
				for (String[] rule : rules)
				{
					for (WebElement element : driver.findElements(By.xpath(rule[0])))
					{
						// add returns false for a digest already seen, including digests loaded
						// from earlier runs.
						if (dedu.add(element.getText()))
						{
							Files.writeString(dedu.dir.resolve("data.txt"), element.getText() + "\n", CREATE, APPEND);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure skips the remaining pages and rules.
			e.printStackTrace();
		}
	}
}
