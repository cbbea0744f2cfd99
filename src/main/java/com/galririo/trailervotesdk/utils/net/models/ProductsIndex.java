/*
 * Flattens a JSON products index into a list of href strings. Jackson fills Products from the
 * "_index" array, and setProducts then copies every non-null href into productsIndex.
 */
package com.galririo.trailervotesdk.utils.net.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductsIndex
{
    private List<String> productsIndex;

    ProductsIndex()
    {
    }

    @JsonProperty("products")
    public void setProducts(Products products)
    {
        // A missing "products" object or a missing "_index" array gives an empty immutable list
        // rather than null.
        if (products == null || products.links == null)
        {
            productsIndex = Collections.emptyList();
        }
        else
        {
            productsIndex = new ArrayList<>(products.links.size());
            for (ProductLinks productLinks : products.links)
            {
                // Entries without an href are skipped. For example, three entries with one null
                // href give a list of two.
                if (productLinks.href != null)
                {
                    productsIndex.add(productLinks.href);
                }
            }
        }
    }

    @Override
    public String toString()
    {
        // Prints "null" if setProducts was never called, because the list then stays unset.
        return "ProductsIndex{" +
                "products=" + (productsIndex == null ? "null" : TextUtils.join(",", productsIndex)) +
                '}';
    }

    public List<String> getProductsIndex()
    {
        return productsIndex;
    }

    public static final class ProductLinks
    {
        private String href;

        ProductLinks()
        {
        }

        @JsonProperty("href")
        public void setHref(String href)
        {
            this.href = href;
        }
    }

    public static final class Products
    {
        private List<ProductLinks> links;

        Products()
        {
        }

        @JsonProperty("_index")
        public void setLinks(List<ProductLinks> links)
        {
            this.links = links;
        }
    }
}
