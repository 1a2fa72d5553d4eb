package com.ixvoro.android.nearby.model.request;

import java.util.List;

/**
 * A province with its cities and their districts, as the address pickers show them; toString is
 * the text a picker shows.
 */
public class ProCityAreaModel {
    public String title;
    public List<ItemsBeanX> items;

    public String getTitle() {
        return title;
    }

    public List<ItemsBeanX> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return title;
    }

    /** A city. */
    public static class ItemsBeanX {
        public String title;
        public List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        @Override
        public String toString() {
            return title;
        }

        /** A district. */
        public static class ItemsBean {
            public String title;

            public String getTitle() {
                return title;
            }

            @Override
            public String toString() {
                return title;
            }
        }
    }
}
