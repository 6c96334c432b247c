/*
 * Scans the HTML of each article field for img tags and turns every src into a fetch target.
 * Relative and protocol-relative sources are made absolute, HTML entities are unescaped, and URLs
 * that parse to null are skipped. Sources pointing at the rtaImage servlet with eid and refid
 * parameters become retryable targets. Their direct URL is a REST path built from the article's
 * object name, the record id, the field name and the ref id.
 */
package com.salesforce.android.knowledge.core.richtext;

import android.text.Html;

import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.service.common.http.HttpUrl;
import com.salesforce.android.service.common.http.okhttp.HttpUrlFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RichTextImageExtractor {
    /**
     * Captures only a double-quoted src value, so single-quoted or unquoted src attributes are not
     * matched; a tag may span lines because [^>] also matches newlines.
     */
    private static final Pattern imageTagPattern = Pattern.compile("<img[^>]+src=\"([^\"]+)\"[^>]*>");
    private final HttpUrl baseUrl;

    RichTextImageExtractor(@NonNull String baseUrl) {
        this.baseUrl = HttpUrlFactory.parse(baseUrl);
    }

    /**
     * Keeps only the host of the rtaImage URL and forces https; any port or query from it is not
     * carried over.
     */
    private HttpUrl buildImageUrl(HttpUrl imageUrl, String objectName, String recordId, String fieldName, String refId) {
        HttpUrlFactory.Builder builder = new HttpUrlFactory.Builder();
        builder.scheme("https");
        builder.host(imageUrl.host());
        // Build the image path /services/data/v44.0/sobjects/{OBJECT}/{RECORDID}/richTextImageFields/{FIELD}/{REFID}
        builder.addPathSegments("services/data");
        builder.addPathSegment("v44.0");
        builder.addPathSegment("sobjects");
        builder.addPathSegment(objectName);
        builder.addPathSegment(recordId);
        builder.addPathSegment("richTextImageFields");
        builder.addPathSegment(fieldName);
        builder.addPathSegment(refId);
        return builder.build();
    }

    /**
     * For example, a URL with path /servlet/rtaImage and query eid=A&refid=B qualifies; a URL with
     * another segment after rtaImage, or with no refid, does not.
     */
    boolean isRtaImageUrl(@NonNull HttpUrl imageUrl) {
        return imageUrl.path().endsWith("/servlet/rtaImage") &&
                imageUrl.queryParameter("eid") != null &&
                imageUrl.queryParameter("refid") != null;
    }

    /**
     * A field whose value is null yields an empty list; the same image appearing twice yields two
     * targets.
     */
    List<ResourceTarget> extractFromField(@NonNull ArticleDetails article, ArticleDetails.Field richTextField) {
        List<ResourceTarget> targets = new LinkedList<>();
        String richText = richTextField.getValue();
        if (richText == null) {
            return targets;
        }
        Matcher matcher = imageTagPattern.matcher(richText);
        while (matcher.find()) {
            HttpUrl imageUrl = resolveUrl(matcher.group(1));
            if (imageUrl == null) {
                continue;
            }
            if (isRtaImageUrl(imageUrl)) {
                targets.add(createCachedTarget(imageUrl, article, richTextField));
            } else {
                targets.add(new ResourceTarget(imageUrl));
            }
        }
        return targets;
    }

    List<ResourceTarget> extractAll(ArticleDetails article) {
        List<ResourceTarget> targets = new LinkedList<>();
        for (ArticleDetails.Field field : article.getFields()) {
            targets.addAll(extractFromField(article, field));
        }
        return targets;
    }

    RetryableResourceTarget createCachedTarget(HttpUrl rtaImageUrl, @NonNull ArticleDetails article, @NonNull ArticleDetails.Field richTextField) {
        // Takes the first value when a parameter repeats; isRtaImageUrl has already required each
        // parameter to be present.
        String recordId = rtaImageUrl.queryParameterValues("eid").get(0);
        String refId = rtaImageUrl.queryParameterValues("refid").get(0);
        HttpUrl directUrl = buildImageUrl(rtaImageUrl, article.getObjectName(), recordId, richTextField.getName(), refId);
        return new RetryableResourceTarget(rtaImageUrl, directUrl);
    }

    HttpUrl resolveUrl(String url) {
        String resourceUrl = url;
        if (resourceUrl.startsWith("//")) {
            resourceUrl = String.format("https:%s", resourceUrl);
        } else if (resourceUrl.startsWith("/")) {
            resourceUrl = String.format("%s://%s%s", baseUrl.scheme(), baseUrl.host(), resourceUrl);
        }
        return HttpUrlFactory.parse(Html.fromHtml(resourceUrl).toString());
    }
}
