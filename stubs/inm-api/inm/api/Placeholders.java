/*
 * Part of the stand-in INM server (stubs/inm-api): the images it serves are plain placeholders,
 * one solid shape each in a colour from its data.
 */
package inm.api;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class Placeholders {

    enum Shape { DISC, SQUARE, TRIANGLE, FILL }

    private Placeholders() {}

    static byte[] png(String colour, Shape shape, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(colour));
        int inset = Math.min(width, height) / 8;
        switch (shape) {
            case DISC: g.fillOval(inset, inset, width - 2 * inset, height - 2 * inset); break;
            case SQUARE: g.fillRect(inset, inset, width - 2 * inset, height - 2 * inset); break;
            case TRIANGLE:
                g.fillPolygon(new int[]{width / 2, width - inset, inset}, new int[]{inset, height - inset, height - inset}, 3);
                break;
            default: g.fillRect(0, 0, width, height);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static byte[] svgDisc(String colour) {
        return ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\" viewBox=\"0 0 48 48\">"
                + "<circle cx=\"24\" cy=\"24\" r=\"20\" fill=\"" + colour + "\"/></svg>").getBytes(StandardCharsets.UTF_8);
    }
}
