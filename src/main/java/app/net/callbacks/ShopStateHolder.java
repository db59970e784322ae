package app.net.callbacks;

/**
 * The api object of the bank-card screens (BankCardListActivity.httpClient,
 * BankCardAddOrUpdateActivity.repository); adds no members.
 */
public final class ShopStateHolder extends ApiRequest {
}
