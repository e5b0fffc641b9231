// Stand-in for the Bigo Ads SDK, an ad service that no package registry serves (see README).
package sg.bigo.ads.api;

public class BannerAdRequest {

    private final String slotId;
    private final AdSize[] adSizes;
    private final int age;

    private BannerAdRequest(Builder builder) {
        slotId = builder.slotId;
        adSizes = builder.adSizes;
        age = builder.age;
    }

    public String getSlotId() {
        return slotId;
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    /** The user's age, 0 when the request carries none. */
    public int getAge() {
        return age;
    }

    public static class Builder {
        private String slotId;
        private AdSize[] adSizes;
        private int age;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAdSizes(AdSize... adSizes) {
            this.adSizes = adSizes;
            return this;
        }

        public Builder withAge(int age) {
            this.age = age;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(this);
        }
    }
}
