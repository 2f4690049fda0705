/*
 * Wraps report logs in a list field, serialized as {"list":[...]}.
 */
package cn.nt.lib.analytics;

import java.util.List;

public class ReportBatch {
    public List<ReportLog> list;
}
