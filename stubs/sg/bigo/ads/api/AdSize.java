// Stand-in for the Bigo Ads SDK, an ad service that no package registry serves (see README).
package sg.bigo.ads.api;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
