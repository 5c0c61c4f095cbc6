// Stand-in for the app's server: builds the files it serves (per-ayah audio zips with silent
// MPEG-1 Layer III clips, and the mushaf archive of plain placeholder page images).
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class Media {
    /** Ayahs per surah, surah 1 first (6236 in all). */
    static final int[] AYAH_COUNT = {
        7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135,
        112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
        54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
        14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42,
        29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11,
        11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6
    };
    static final int MUSHAF_PAGES = 604;
    /** Audio parts per ayah; the last one carries the "x" the inhalation mode keeps. */
    static final int PARTS_PER_AYAH = 2;

    private static byte[] quranZip;

    private Media() {
    }

    /** Null when the range is valid, else the reason. */
    static String checkRange(int beginSurah, int beginAyah, int endSurah, int endAyah) {
        if (beginSurah < 1 || endSurah > AYAH_COUNT.length || beginSurah > endSurah)
            return "Surah range must lie within 1..114 and begin_surah must not exceed end_surah";
        if (beginAyah < 1 || beginAyah > AYAH_COUNT[beginSurah - 1])
            return "begin_ayah is outside surah " + beginSurah;
        if (endAyah < 1 || endAyah > AYAH_COUNT[endSurah - 1])
            return "end_ayah is outside surah " + endSurah;
        if (beginSurah == endSurah && beginAyah > endAyah)
            return "begin_ayah must not exceed end_ayah";
        return null;
    }

    /** Entry names of the audio zip, in reading order: SSS-AAA-NN.mp3, last part SSS-AAA-NNx.mp3. */
    static List<String> audioNames(int beginSurah, int beginAyah, int endSurah, int endAyah) {
        List<String> names = new ArrayList<>();
        for (int s = beginSurah; s <= endSurah; s++) {
            int from = s == beginSurah ? beginAyah : 1;
            int to = s == endSurah ? endAyah : AYAH_COUNT[s - 1];
            for (int a = from; a <= to; a++) {
                for (int part = 1; part <= PARTS_PER_AYAH; part++) {
                    names.add(String.format("%03d-%03d-%02d%s.mp3", s, a, part,
                            part == PARTS_PER_AYAH ? "x" : ""));
                }
            }
        }
        return names;
    }

    /** A flat zip holding one silent clip per name. */
    static byte[] audioZip(List<String> names) {
        byte[] clip = silentMp3(20);
        List<byte[]> contents = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) contents.add(clip);
        return zip(names, contents);
    }

    /** The mushaf archive: 001.png .. 604.png, flat; built once. */
    static synchronized byte[] quranZip() {
        if (quranZip == null) {
            byte[] page = placeholderPng(120, 180, new Color(0xFB, 0xF6, 0xE9));
            List<String> names = new ArrayList<>();
            List<byte[]> contents = new ArrayList<>();
            for (int p = 1; p <= MUSHAF_PAGES; p++) {
                names.add(String.format("%03d.png", p));
                contents.add(page);
            }
            quranZip = zip(names, contents);
        }
        return quranZip;
    }

    /**
     * Silent MPEG-1 Layer III frames: 128 kbit/s, 44.1 kHz, mono, no CRC. Each frame is 417 bytes
     * (1152 samples, about 26 ms); zeroed side information decodes to silence.
     */
    static byte[] silentMp3(int frames) {
        int frameLength = 144 * 128000 / 44100;
        byte[] out = new byte[frameLength * frames];
        for (int f = 0; f < frames; f++) {
            int o = f * frameLength;
            out[o] = (byte) 0xFF;
            out[o + 1] = (byte) 0xFB;
            out[o + 2] = (byte) 0x90;
            out[o + 3] = (byte) 0xC4;
        }
        return out;
    }

    private static byte[] placeholderPng(int width, int height, Color color) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static byte[] zip(List<String> names, List<byte[]> contents) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < names.size(); i++) {
                zip.putNextEntry(new ZipEntry(names.get(i)));
                zip.write(contents.get(i));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
