// Stand-in for CountdownView (cn.iwgang.countdownview): the display settings changed at run time.
package cn.iwgang.countdownview;

public class DynamicConfig {
    /**
     * Stub behaviour: only the show-day setting is held; the library's config also carries text
     * and suffix styling.
     */
    private final Boolean showDay;

    private DynamicConfig(Builder builder) {
        showDay = builder.showDay;
    }

    public Boolean isShowDay() {
        return showDay;
    }

    public static class Builder {
        private Boolean showDay;

        public Builder setShowDay(Boolean showDay) {
            this.showDay = showDay;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
