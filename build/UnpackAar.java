/*
 * Builds one folder of loose .class files from Android library archives. main takes the output
 * folder and then any number of archives, finds classes.jar and every jar under libs/ in each, and
 * passes that jar's stream to copyClasses. copyClasses writes each class entry under the folder at
 * its own entry path, so a later jar overwrites a class of the same name.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/** Copies the classes of each AAR's classes.jar and libs/*.jar into a folder: UnpackAar OUTDIR AAR... */
public class UnpackAar {
	public static void main(String[] args) throws IOException {
		Path out = Paths.get(args[0]);
		for (int i = 1; i < args.length; i++) {
			try (ZipFile aar = new ZipFile(args[i])) {
				Enumeration<? extends ZipEntry> entries = aar.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					String name = entry.getName();
					if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
						copyClasses(aar.getInputStream(entry), out);
					}
				}
			}
		}
	}

	private static void copyClasses(InputStream jar, Path out) throws IOException {
		try (ZipInputStream in = new ZipInputStream(jar)) {
			// ZipInputStream reads the nested jar straight from the outer archive's stream, and
			// Files.copy stops at the end of the current entry, so no temporary file is needed.
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
				if (entry.isDirectory() || !entry.getName().endsWith(".class")) {
					continue;
				}
				Path target = out.resolve(entry.getName());
				Files.createDirectories(target.getParent());
				Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
