package repository;

/** The SBP SDK's bank list repository, which app.cache.BankInfoRepository implements. */
public interface BankRepository {
}
