/*
 * Immutable query for a partner channel listing. The constructor sets the filter field, channel
 * id, page size, page number, sort field and order, and there are no setters, so asking for
 * another page needs a new instance. Gson writes the values under filter_by, channel_id,
 * page_size, page, sort_by and order.
 */
package mx.com.ia.cinepolis.core.models.api.requests.klic;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Query of a channel of the streaming partner: filter field and value, page and order.
 */
public class KlicParams extends BaseBean {

    @SerializedName("filter_by")
    private String filterBy;

    @SerializedName("channel_id")
    private String channelId;

    @SerializedName("page_size")
    private int pageSize;

    private int page;

    @SerializedName("sort_by")
    private String sortBy;

    private String order;

    /**
     * Four of the parameters are Strings that share a type, so the call must keep their order:
     * filterBy, channelId, then sortBy, order.
     */
    public KlicParams(String filterBy, String channelId, int pageSize, int page, String sortBy, String order) {
        this.filterBy = filterBy;
        this.channelId = channelId;
        this.pageSize = pageSize;
        this.page = page;
        this.sortBy = sortBy;
        this.order = order;
    }

    public String getFilterBy() {
        return filterBy;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getOrder() {
        return order;
    }
}
