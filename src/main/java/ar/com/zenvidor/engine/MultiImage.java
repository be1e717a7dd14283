/*
 * Lays the sprites out in one row, each starting at the previous one's x plus width, and sizes the
 * group to that total width and the last sprite's height; an empty array throws at the sizing
 * step.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public class MultiImage extends Group {
    public MultiImage(Sprite[] img) {
        Image last = null;
        for (int i = 0; i < img.length; i++) {
            Sprite image = img[i];
            Image imageActor = new Image("img", image);

            if (last != null)
                imageActor.setX(last.getX() + last.getWidth());

            addActor(imageActor);

            last = imageActor;
        }

        setWidth(last.getX() + last.getWidth());
        setHeight(last.getHeight());
    }
}
