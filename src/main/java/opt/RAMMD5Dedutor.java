package opt;

import java.io.IOException;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;

/** The MD5 digests of the texts seen, kept in md5.txt of its directory between runs. */
public class RAMMD5Dedutor
{
	Path dir;
	Set<String> digests = new HashSet<>();

	public RAMMD5Dedutor(Path dir) throws IOException
	{
		this.dir = dir;
		if (Files.exists(dir.resolve("md5.txt")))
		{
			digests.addAll(Files.readAllLines(dir.resolve("md5.txt")));
		}
	}

	public boolean add(String text) throws Exception
	{
		// Returns false if the digest is already held, including digests loaded from md5.txt.
		return digests.add(HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
	}

	public int getTotal()
	{
		return digests.size();
	}

	public void close() throws IOException
	{
		// Replaces md5.txt, writing one digest per line.
		Files.write(dir.resolve("md5.txt"), digests);
	}
}
