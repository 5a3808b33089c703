// Stand-in: part of the stub backend server (stands in for the image CDN, the stream CDN and the ad server).
// Makes everything in code: solid-colour PNGs, HLS playlists with MPEG-TS segments, WebVTT subtitles and an
// empty VMAP (no ad breaks).
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    static final int SEGMENT_SECONDS = 4;

    private Media() {
    }

    /** A solid PNG whose colour comes from the name; size from "16x9", "3x5", "1x1" or "25" in the name. */
    static byte[] png(String name) {
        int w = 64, h = 64;
        if (name.contains("16x9")) {
            w = 160;
            h = 90;
        } else if (name.contains("3x5")) {
            w = 60;
            h = 100;
        } else if (name.contains("25")) {
            w = h = 25;
        }
        int c = name.hashCode();
        byte r = (byte) (64 + (c & 0x7f)), g = (byte) (64 + ((c >> 8) & 0x7f)), b = (byte) (64 + ((c >> 16) & 0x7f));
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(h);
            ih.write(new byte[] {8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }

    /** Media playlist: VOD of the given length, or a live window of three segments that moves with the clock. */
    static String playlist(String base, boolean live, int seconds) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        long first = live ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS - 3 : 0;
        int count = live ? 3 : Math.max(1, Math.min(seconds, 3600) / SEGMENT_SECONDS);
        b.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        if (!live) b.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long i = first; i < first + count; i++) {
            b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(base).append("/seg").append(i).append(".ts\n");
        }
        if (!live) b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    /**
     * An MPEG-TS segment: a PAT, a PMT, one PES packet with a silent AAC (ADTS) frame and null packets. A player
     * learns the stream's format from it (AAC LC, 44.1 kHz, stereo); there is no picture.
     */
    static byte[] segment() {
        byte[] out = new byte[188 * 8];
        for (int i = 0; i < 8; i++) {
            int o = i * 188;
            out[o] = 0x47;
            out[o + 1] = 0x1f;
            out[o + 2] = (byte) 0xff;
            out[o + 3] = 0x10;
            for (int j = 4; j < 188; j++) out[o + j] = (byte) 0xff;
        }
        // PAT on PID 0: program 1 -> PMT PID 0x100; PMT: one AAC (ADTS) stream on PID 0x101.
        table(out, 0, 0x0000, new int[] {0x00, 0xb0, 0x0d, 0x00, 0x01, 0xc1, 0x00, 0x00, 0x00, 0x01, 0xe1, 0x00});
        table(out, 188, 0x0100, new int[] {0x02, 0xb0, 0x12, 0x00, 0x01, 0xc1, 0x00, 0x00, 0xe1, 0x01, 0xf0, 0x00,
                0x0f, 0xe1, 0x01, 0xf0, 0x00});
        audio(out, 2 * 188);
        return out;
    }

    /** A TS packet on PID 0x101 holding one PES packet (PTS 1 s) with one ADTS frame filling the packet. */
    private static void audio(byte[] out, int o) {
        int frame = 188 - 4 - 14;
        int[] header = {0x47, 0x41, 0x01, 0x10,
                // PES: audio stream 0xC0, length to the end of the packet, PTS only (90000 = 1 s)
                0x00, 0x00, 0x01, 0xc0, 0x00, 3 + 5 + frame, 0x80, 0x80, 0x05, 0x21, 0x00, 0x05, 0xbf, 0x21,
                // ADTS: MPEG-4 AAC LC, 44.1 kHz, 2 channels, no CRC, frame length, buffer fullness 0x7ff
                0xff, 0xf1, 0x50, 0x80 | (frame >> 11), (frame >> 3) & 0xff, ((frame & 7) << 5) | 0x1f, 0xfc};
        for (int i = 0; i < header.length; i++) out[o + i] = (byte) header[i];
        for (int i = o + header.length; i < o + 188; i++) out[i] = 0;
    }

    private static void table(byte[] out, int o, int pid, int[] section) {
        out[o + 1] = (byte) (0x40 | (pid >> 8));
        out[o + 2] = (byte) pid;
        out[o + 4] = 0;
        for (int i = 0; i < section.length; i++) out[o + 5 + i] = (byte) section[i];
        int crc = crc32mpeg(out, o + 5, section.length);
        int e = o + 5 + section.length;
        out[e] = (byte) (crc >>> 24);
        out[e + 1] = (byte) (crc >>> 16);
        out[e + 2] = (byte) (crc >>> 8);
        out[e + 3] = (byte) crc;
    }

    private static int crc32mpeg(byte[] b, int off, int len) {
        int crc = 0xffffffff;
        for (int i = off; i < off + len; i++) {
            crc ^= (b[i] & 0xff) << 24;
            for (int k = 0; k < 8; k++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04c11db7 : crc << 1;
        }
        return crc;
    }

    static String vtt(String title) {
        return "WEBVTT\n\n00:00:00.000 --> 00:00:04.000\n" + title + "\n";
    }

    /** A VMAP with no ad breaks: the ad decision is always "no ads". */
    static String vmap() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" version=\"1.0\"></vmap:VMAP>\n";
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }
}
