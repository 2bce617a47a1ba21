// Stand-in backend server: the placeholder pictures behind the seed's image URLs (/img/...).
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** One solid grey rectangle per picture (a PNG written by hand), its shade taken from the picture's path, 64×36 unless the name ends in its size ("-100x146.png"). */
final class Placeholder {
    private Placeholder() {
    }

    private static final int WIDTH = 64;
    private static final int HEIGHT = 36;
    private static final Pattern SIZE = Pattern.compile("-(\\d+)x(\\d+)\\.png$");

    static byte[] png(String path) {
        int shade = 96 + Math.floorMod(path.hashCode(), 128);
        Matcher size = SIZE.matcher(path);
        boolean sized = size.find();
        int width = sized ? Integer.parseInt(size.group(1)) : WIDTH;
        int height = sized ? Integer.parseInt(size.group(2)) : HEIGHT;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    z.write(0); // no filter
                    for (int x = 0; x < width * 3; x++) z.write(shade);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", pixels.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
