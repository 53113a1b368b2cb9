package com.rennotec.lgd.wastegas.mvp.model.entity;

import java.util.List;

/**
 * Response of DataShowService.getDeviceWeightDetail: one entry a day, with that day's weight.
 */
public class WeightDetailData extends BaseEntity {
    private List<WeightDetail> data;

    public List<WeightDetail> getData() {
        return data;
    }

    public static class WeightDetail {
        private String createTime;
        private float weight;

        public String getCreateTime() {
            return createTime;
        }

        public float getWeight() {
            return weight;
        }
    }
}
