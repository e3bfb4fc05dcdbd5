#!/usr/bin/env bash
# Starts the program: database up, schema loaded, then the login window (Login.VentanaLogin_1).
set -eu
cd "$(dirname "$0")"
bash db.sh
mvn -q compile exec:java
