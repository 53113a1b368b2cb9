package com.rennotec.lgd.wastegas.app.utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one bar series and one line series on a CombinedChart, with dates on the x axis.
 */
public class CombinedChartManager {

    private final CombinedChart chart;

    public CombinedChartManager(CombinedChart chart) {
        this.chart = chart;
    }

    /**
     * Replaces the chart's data and redraws it. The i-th bar and the i-th line point sit at x = i,
     * and the x axis labels index i with dates.get(i); an index without a date gets an empty label.
     *
     * @param dates      x axis labels, one per index
     * @param barValues  bar heights
     * @param lineValues line values
     * @param barName    label of the bar series
     * @param lineName   label of the line series
     * @param barColor   colour of the bars
     * @param lineColor  colour of the line
     */
    public void showCombinedChart(List<String> dates, List<Float> barValues, List<Float> lineValues,
                                  String barName, String lineName, int barColor, int lineColor) {
        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < barValues.size(); i++) {
            barEntries.add(new BarEntry(i, barValues.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, barName);
        barDataSet.setColor(barColor);

        List<Entry> lineEntries = new ArrayList<>();
        for (int i = 0; i < lineValues.size(); i++) {
            lineEntries.add(new Entry(i, lineValues.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(lineEntries, lineName);
        lineDataSet.setColor(lineColor);

        CombinedData combinedData = new CombinedData();
        combinedData.setData(new BarData(barDataSet));
        combinedData.setData(new LineData(lineDataSet));

        // A copy, so later changes to the caller's list do not change the labels.
        final List<String> labels = new ArrayList<>(dates);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = Math.round(value);
                return index >= 0 && index < labels.size() ? labels.get(index) : "";
            }
        });

        chart.setData(combinedData);
        // The data was replaced, so the chart must recompute its ranges and then redraw.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }
}
