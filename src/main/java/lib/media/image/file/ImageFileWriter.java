package lib.media.image.file;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes base64 image data handed over by a web page to a file.
 */
public class ImageFileWriter {

    /**
     * Decodes base64 and writes the bytes to filename, creating missing parent folders and
     * replacing an existing file. A data URL prefix such as "data:image/png;base64," is dropped
     * first. Throws IOException when the folder or file cannot be written, and
     * IllegalArgumentException when the data is not valid base64.
     */
    public static void writeImage(String filename, String base64) throws IOException {
        String data = base64;
        if (data.startsWith("data:") && data.indexOf(',') >= 0) {
            data = data.substring(data.indexOf(',') + 1);
        }
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        File file = new File(filename);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
