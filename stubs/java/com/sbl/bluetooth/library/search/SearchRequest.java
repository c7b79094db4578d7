/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: search plan; only its total duration is used. */
package com.sbl.bluetooth.library.search;

public class SearchRequest {
    private final int duration;

    SearchRequest(int duration) {
        this.duration = duration;
    }

    /** Total search time in ms, the sum of all tasks. */
    public int getDuration() {
        return duration;
    }

    public static class Builder {
        private int duration;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            this.duration += duration * times;
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            this.duration += duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
