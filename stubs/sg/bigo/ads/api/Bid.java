// Stand-in for the Bigo Ads SDK, an ad service that no package registry serves (see README): a banner's bid, which keeps the auction's notices.
package sg.bigo.ads.api;

import java.util.ArrayList;
import java.util.List;

public class Bid {

    private final double price;
    private final List<String> notices = new ArrayList<>();

    Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(Double secondaryPrice, String secondaryCurrency) {
        notices.add("win " + secondaryPrice + " " + secondaryCurrency);
    }

    public void notifyLoss(Double winPrice, String winBidder, int lossReason) {
        notices.add("loss " + winPrice + " " + winBidder + " " + lossReason);
    }

    /** Stand-in only: the notices received, in order. */
    public List<String> getNotices() {
        return notices;
    }
}
